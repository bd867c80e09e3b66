/*
 * Writes float-window error messages to the Android error log under one fixed tag.
 */
package com.galvirel.cjld.float_window;

import android.util.Log;

class FloatWindowLog {

    static void logError(String msg) {
        Log.e("FloatWindow", msg);
    }
}
