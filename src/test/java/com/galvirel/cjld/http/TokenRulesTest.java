/*
 * Covers two parts. First, an OkHttp client whose last interceptor records each request and
 * answers 200 with an empty body, with no network used. This shows exactly what TokenInterceptor
 * produced. Second, HttpSubscriber.onError driven by a given exception under Robolectric, reading
 * the toast and the message passed to onFailure. Login state is set through UserManager.bindUser
 * and cleared by reflection before each test.
 */
package com.galvirel.cjld.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.activity.BaseActivity;
import com.galvirel.cjld.activity.LoginActivity;
import com.galvirel.cjld.bean.User;
import com.galvirel.cjld.http.exception.ApiException;
import com.galvirel.cjld.http.exception.RejectException;
import com.galvirel.cjld.http.exception.TokenException;
import com.galvirel.cjld.manager.UserManager;
import com.galvirel.cjld.util.DoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** How the token travels (TokenInterceptor), and what a failed answer does (ApiObserver). */
@RunWith(RobolectricTestRunner.class)
public class TokenRulesTest {
    private final BaseApplication app = BaseApplication.getInstance();
    private final List<Request> sent = new ArrayList<>();
    /**
     * OkHttp runs interceptors in the order they are added, so the recorder sees the request after
     * TokenInterceptor has changed it.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new TokenInterceptor())
            .addInterceptor(chain -> {
                sent.add(chain.request());
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                        .message("OK").body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
            }).build();

    @Before
    public void loggedOut() {
        ReflectionHelpers.setStaticField(UserManager.class, "currentUser", null);
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
    }

    private Request send(Request request) throws Exception {
        // Closing releases the response. The result is the last request recorded, as the token
        // interceptor passed it on.
        client.newCall(request).execute().close();
        return sent.get(sent.size() - 1);
    }

    private static Request post(FormBody body) {
        return new Request.Builder().url("http://127.0.0.1/api/x").post(body).build();
    }

    private void logIn(String token) {
        User user = new User();
        user.setToken(token);
        UserManager.bindUser(app, user);
    }

    @Test
    public void theTokenGoesOnGetsAndOnFormsThatLackOne() throws Exception {
        logIn("t1");
        // A GET gets the token as a query parameter.
        assertEquals("t1", send(new Request.Builder().url("http://127.0.0.1/files/a.png").build()).url().queryParameter("token"));
        FormBody added = (FormBody) send(post(new FormBody.Builder().add("goods_id", "4").build())).body();
        // The token is appended after the existing fields, so it sits at index 1.
        assertEquals(2, added.size());
        assertEquals("token", added.name(1));
        assertEquals("t1", added.value(1));
        FormBody own = (FormBody) send(post(new FormBody.Builder().add("token", "mine").build())).body();
        // A form that already has a token field keeps its own value and gets no second field.
        assertEquals(1, own.size());
        assertEquals("mine", own.value(0));
    }

    @Test
    public void loggedOutFormsGoUnchanged() throws Exception {
        FormBody body = (FormBody) send(post(new FormBody.Builder().add("phone", "138").build())).body();
        // With no user bound, the form keeps its single field.
        assertEquals(1, body.size());
    }

    private String failWith(Throwable e, String[] failure) {
        // The one-element array carries the message out of the anonymous subclass, which can only
        // capture effectively final locals.
        new HttpSubscriber<Object>(app, false) {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailure(Throwable t, String errorMsg) {
                failure[0] = errorMsg;
            }
        }.onError(e);
        // Idling the main looper runs anything the subscriber posted before the toast is read.
        ShadowLooper.idleMainLooper();
        // This returns the latest toast ever shown, which may come from an earlier call. That is
        // why the refusal check resets ShadowToast first.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void anExpiredTokenLogsOutOnceAndARefusalShowsNoToast() {
        Robolectric.buildActivity(BaseActivity.class).setup();
        logIn("old");
        String[] failure = new String[1];
        assertEquals("token失效，登录超时", failWith(new TokenException("token失效，登录超时"), failure));
        assertEquals("token失效，登录超时", failure[0]);
        assertNull(UserManager.getUser(app));
        // getNextStartedActivity consumes the intent, so the assertNull after the second expiry
        // sees only a new start.
        Intent login = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // a second expiry within a second clears again but opens no second login screen
        logIn("old");
        failWith(new TokenException("token失效，登录超时"), failure);
        assertNull(UserManager.getUser(app));
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());

        ShadowToast.reset();
        failWith(new RejectException(), failure);
        assertEquals("请购买后阅读", failure[0]);
        // A refusal reaches onFailure with its message but shows no toast, unlike the ApiException
        // that follows.
        assertFalse(ShadowToast.shownToastCount() > 0);
        assertEquals("密码错误", failWith(new ApiException("密码错误", 1), failure));
        assertTrue(ShadowToast.showedToast("密码错误"));
    }
}
