/*
 * Declares an empty annotation MOVE_TYPE, nested in MoveType, visible in the package and kept only
 * in source.
 */
package com.galvirel.cjld.float_window;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MoveType {
    @Retention(RetentionPolicy.SOURCE)
    @interface MOVE_TYPE {
    }
}
