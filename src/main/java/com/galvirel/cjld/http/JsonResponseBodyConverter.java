/*
 * Reads a whole response body as UTF-8 JSON and branches on its code field. Code 0 is parsed into
 * the declared type, 2 throws RejectException, 600 throws TokenException, and any other code
 * throws ApiException with the server's message and code.
 */
package com.galvirel.cjld.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvirel.cjld.http.exception.ApiException;
import com.galvirel.cjld.http.exception.RejectException;
import com.galvirel.cjld.http.exception.TokenException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {

    private Type type;

    public JsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        BufferedSource bufferedSource = Okio.buffer(value.source());
        String jsonStr = bufferedSource.readUtf8();
        // The text is read in full before parsing, so the body can be closed here.
        bufferedSource.close();

        JSONObject jsonObject = JSON.parseObject(jsonStr);
        int code = (int) jsonObject.get("code");
        switch (code) {
            case 0:
                return JSON.parseObject(jsonStr, type);
            case 2:
                throw new RejectException();
            case 600://token invalid

                throw new TokenException("token失效，登录超时");

            default:
                // For example, a reply with code 5 is parsed as an ApiResponse to read its
                // message, then thrown as an ApiException carrying that message and 5.
                ApiResponse result = JSON.parseObject(jsonStr, this.type);
                throw new ApiException(result.getMessage(), code);

        }

    }
}
