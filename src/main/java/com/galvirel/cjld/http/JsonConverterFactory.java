/*
 * A Retrofit converter factory built on fastjson. Request bodies are serialized with a chosen
 * SerializeConfig. Response bodies are parsed into the declared return type by
 * JsonResponseBodyConverter, which also maps error codes to exceptions.
 */
package com.galvirel.cjld.http;

import com.alibaba.fastjson.serializer.SerializeConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    private final SerializeConfig serializeConfig;

    private JsonConverterFactory(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }

    public static JsonConverterFactory create() {
        // Uses fastjson's global SerializeConfig.
        return create(SerializeConfig.getGlobalInstance());
    }

    public static JsonConverterFactory create(SerializeConfig serializeConfig) {
        return new JsonConverterFactory(serializeConfig);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returns a converter whatever the type and annotations, so when registered this factory
        // handles every @Body value.
        return new JsonRequestBodyConverter<>(serializeConfig);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new JsonResponseBodyConverter<>(type);
    }
}
