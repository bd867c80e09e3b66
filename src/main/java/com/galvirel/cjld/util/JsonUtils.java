/*
 * Wraps fastjson. Both parse methods swallow any exception and return null, so callers must
 * null-check results for malformed input.
 */
package com.galvirel.cjld.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * json转换
 */

public class JsonUtils {
    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJSONString(Object object) {
        // Unlike parsing, serialization exceptions are not caught here.
        return JSON.toJSONString(object);

    }
}
