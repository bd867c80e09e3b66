/*
 * Declares an empty annotation screenType, nested in Screen, visible in the package and kept only
 * in source.
 */
package com.galvirel.cjld.float_window;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Screen {

    @Retention(RetentionPolicy.SOURCE)
    @interface screenType {
    }
}
