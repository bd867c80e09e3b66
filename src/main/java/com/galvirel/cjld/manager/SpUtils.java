/*
 * Static helpers that store and read single values in SharedPreferences files of the application
 * instance. Each call picks the typed put or get call from the runtime class of the value or the
 * default. The shorter overloads and clearByKey all use the file "common_file"; clear wipes a
 * whole named file.
 */
package com.galvirel.cjld.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvirel.cjld.BaseApplication;

public class SpUtils {

    public static void saveData(String key, Object object) {
        saveData("common_file", key, object);
    }

    public static Object getData(String key, Object defaultObject) {
        return getData("common_file", key, defaultObject);
    }

    public static void saveData(String fileName, String key, Object object) {

        // object must be non-null. Its simple class name picks the branch, so saveData("k", 5)
        // autoboxes to Integer and uses putInt. A type outside the five listed, such as Double,
        // puts nothing, and apply then commits an empty edit.
        String type = object.getClass().getSimpleName();

        SharedPreferences.Editor sp = BaseApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();

        if ("Integer".equals(type)) {
            sp.putInt(key, (Integer)object);
        }
        else if ("Boolean".equals(type)) {
            sp.putBoolean(key, (Boolean)object);
        }
        else if ("String".equals(type)) {
            sp.putString(key, (String)object);
        }
        else if ("Float".equals(type)) {
            sp.putFloat(key, (Float) object);
        }
        else if ("Long".equals(type)) {
            sp.putLong(key, (Long) object);
        }

        // apply commits in the background, while the in-memory preferences already hold the new
        // value for later reads.
        sp.apply();
    }

    public static Object getData(String fileName, String key, Object defaultObject){

        // The default decides which getter runs, so it must be non-null and match the stored type.
        // For example, getData("k", 0) calls getInt and returns an Integer.
        String type = defaultObject.getClass().getSimpleName();

        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);

        //defaultObject的类型--->Integer
        if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer)defaultObject);
        }
        else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean)defaultObject);
        }
        else if ("String".equals(type)) {
            return sp.getString(key, (String)defaultObject);
        }
        else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float)defaultObject);
        }
        else if ("Long".equals(type)) {
            return sp.getLong(key, (Long)defaultObject);
        }

        // Reached for any other default type; the caller gets null, not the default.
        return null;
    }

    public static void clear(String fileName) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }

    /**
     * Removes one key from common_file only.
     */
    public static void clearByKey(String key) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences("common_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key).apply();
    }
}
