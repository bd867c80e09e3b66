/*
 * Feeds JSON strings to JsonResponseBodyConverter for ApiResponse<User>. Code 0 maps "data" into
 * the User. Code 2 throws RejectException, code 600 throws TokenException, and code 1 throws
 * ApiException carrying the code and message. A body with no code, or one that is not JSON, fails
 * in a way that ErrorHandler shows as a parse error. ErrorHandler's text for transport exceptions
 * is checked too.
 */
package com.galvirel.cjld.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.TypeReference;
import com.galvirel.cjld.bean.User;
import com.galvirel.cjld.http.exception.ApiException;
import com.galvirel.cjld.http.exception.RejectException;
import com.galvirel.cjld.http.exception.TokenException;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

/** How every answer of the backend is read, and the message each failure shows. */
public class JsonResponseBodyConverterTest {
    /**
     * The anonymous TypeReference subclass keeps the generic argument, so the converter knows that
     * data is a User.
     */
    private static final Type USER = new TypeReference<ApiResponse<User>>() {}.getType();

    private Object convert(String json) throws Exception {
        return new JsonResponseBodyConverter<>(USER)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    /**
     * Returns whatever convert throws. fail() throws outside the try block, so the final return
     * exists only to satisfy the compiler.
     */
    private Throwable failure(String json) {
        try {
            convert(json);
        } catch (Throwable e) {
            return e;
        }
        fail("no exception for " + json);
        return null;
    }

    @Test
    public void codeZeroIsMappedIntoTheDeclaredType() throws Exception {
        @SuppressWarnings("unchecked")
        ApiResponse<User> response = (ApiResponse<User>) convert(
                "{\"code\":0,\"message\":\"ok\",\"data\":{\"member_name\":\"lin\",\"sex\":1,\"token\":\"t1\"}}");
        assertEquals("lin", response.getData().getMember_name());
        assertEquals(1, response.getData().getSex());
        assertEquals("t1", response.getData().getToken());
        // A field missing from the JSON stays null.
        assertNull(response.getData().getIcon());
    }

    @Test
    public void otherCodesFailWithTheirOwnException() {
        assertTrue(failure("{\"code\":2,\"message\":\"not bought\"}") instanceof RejectException);

        Throwable token = failure("{\"code\":600,\"message\":\"whatever\"}");
        assertTrue(token instanceof TokenException);
        // A token failure shows ErrorHandler's own fixed text, not the backend's message
        // "whatever".
        assertEquals("token失效，登录超时", ErrorHandler.exceptionHandler(token));

        Throwable api = failure("{\"code\":1,\"message\":\"密码错误\"}");
        assertTrue(api instanceof ApiException);
        assertEquals(1, ((ApiException) api).getCode());
        // For ApiException, the backend's message is shown as it is.
        assertEquals("密码错误", ErrorHandler.exceptionHandler(api));
    }

    @Test
    public void anAnswerWithoutACodeIsAParseError() {
        assertEquals("数据解析错误", ErrorHandler.exceptionHandler(failure("{\"message\":\"x\"}")));
        assertEquals("数据解析错误", ErrorHandler.exceptionHandler(failure("not json")));
    }

    @Test
    public void transportFailuresHaveAPlainMessage() {
        assertEquals("网络连接超时", ErrorHandler.exceptionHandler(new java.net.SocketTimeoutException()));
        assertEquals("网络连接失败", ErrorHandler.exceptionHandler(new java.net.ConnectException()));
        // Any other exception type falls to the generic message.
        assertEquals("未知错误", ErrorHandler.exceptionHandler(new IllegalStateException()));
    }
}
