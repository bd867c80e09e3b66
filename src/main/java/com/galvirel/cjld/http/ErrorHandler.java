/*
 * Maps a failed request to the Chinese message shown to the user, testing the error types in order
 * and falling back to a generic unknown-error text.
 */
package com.galvirel.cjld.http;

import com.alibaba.fastjson.JSONException;
import com.galvirel.cjld.http.exception.ApiException;
import com.galvirel.cjld.http.exception.RejectException;
import com.galvirel.cjld.http.exception.TokenException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * The message shown for a failed request.
 */
public class ErrorHandler {

    public static String exceptionHandler(Throwable e) {
        // Backend errors already carry the backend's own message, so it is passed through
        // unchanged.
        if (e instanceof ApiException || e instanceof TokenException) {
            return e.getMessage();
        }
        if (e instanceof RejectException) {
            return "请购买后阅读";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败";
        }
        // An HTTP failure shows its status code, so 404 becomes 网络错误(404).
        if (e instanceof HttpException) {
            return "网络错误(" + ((HttpException) e).code() + ")";
        }
        // Parsing faults, including casts and nulls hit while reading the data, are all reported
        // as data errors.
        if (e instanceof JSONException || e instanceof ClassCastException || e instanceof NullPointerException) {
            return "数据解析错误";
        }
        return "未知错误";
    }
}
