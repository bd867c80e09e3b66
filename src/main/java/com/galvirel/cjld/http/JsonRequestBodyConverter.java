/*
 * Serializes any request value to JSON bytes with fastjson and the given SerializeConfig, and
 * sends it as application/json in UTF-8.
 */
package com.galvirel.cjld.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

    private SerializeConfig serializeConfig;

    public JsonRequestBodyConverter(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // The body is built in one step from a byte array, so its length is known before sending.
        return RequestBody.create(mediaType, JSON.toJSONBytes(value, serializeConfig));
    }
}
