/*
 * An OkHttp interceptor that puts the stored user token on outgoing requests. GET requests get a
 * token query parameter. POST requests with a form body are rebuilt with a token field, unless one
 * is already present or the stored token is empty. Other methods and non-form POST bodies pass
 * through unchanged.
 */
package com.galvirel.cjld.http;

import android.text.TextUtils;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.manager.UserManager;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    public TokenInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        switch (request.method()) {
            case "GET":
                // Added to every GET without checking the URL for an existing token.
                HttpUrl httpUrl = request.url().newBuilder().addEncodedQueryParameter("token", UserManager.getToken(BaseApplication.getInstance())).build();
                request = request.newBuilder().url(httpUrl).build();
                break;
            case "POST":

                if (request.body() instanceof FormBody) {
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    FormBody formBody = (FormBody) request.body();
                    // The first pass only records whether a token field already exists, since
                    // methods such as goodsinfo send their own.
                    boolean contail = false;
                    if (formBody != null) {
                        for (int i = 0; i < formBody.size(); i++) {
                            if (TextUtils.equals(formBody.name(i), "token")) {
                                contail = true;
                            }
                        }
                        //把原来的参数添加到新的构造器，（因为没有提供set（）的方法，所以只能这么做）
                        for (int i = 0; i < formBody.size(); i++) {
                            bodyBuilder.add(formBody.name(i), formBody.value(i));
                        }
                        // For example, addCollect already sends a token, so nothing is added,
                        // while subjectinfo sends only goods_id and gets the token appended when
                        // the stored token is not empty.
                        if (!contail && !TextUtils.isEmpty(UserManager.getToken(BaseApplication.getInstance()))) {
                            bodyBuilder.add("token", UserManager.getToken(BaseApplication.getInstance()));//添加token
                        }
                    }
                    formBody = bodyBuilder.build();
                    // The request is rebuilt with the new form as its POST body, keeping the URL
                    // and headers.
                    request = request.newBuilder().post(formBody).build();
                }
                break;

        }
        return chain.proceed(request);
    }
}
