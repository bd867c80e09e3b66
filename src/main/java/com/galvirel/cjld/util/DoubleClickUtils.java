/*
 * Detects repeated calls within a time window. Both overloads share one static timestamp, so a
 * call from any caller can block a call from another.
 */
package com.galvirel.cjld.util;

/**
 * 双击判断的小工具类
 */

public class DoubleClickUtils {
    private static long lastClickTime = 0;

    public static boolean isFastDoubleClick(){
        long currTime = System.currentTimeMillis();
        long time = currTime - lastClickTime;
        // The timestamp moves only on accepted calls: accepted at 0, a call at 1500 ms is blocked,
        // and one at 2500 ms passes.
        if ( 0 < time && time < 2000) {
            return true;
        }
        lastClickTime = currTime;
        return false;
    }

    public static boolean isFastDoubleClick(long millSecond){
        long currTime = System.currentTimeMillis();
        long time = currTime - lastClickTime;
        if ( 0 < time && time < millSecond) {
            return true;
        }
        lastClickTime = currTime;
        return false;
    }
}
