/*
 * Covers the My tab's messages, feedback and about screens, the update dialog that start-up shows
 * when the backend reports a newer app version, the toast shown when there is no network, and the
 * rule that back must be pressed twice within two seconds to leave. restart builds a new host on
 * the same backend so that start-up runs again after the backend or network has been changed.
 */
package com.galvirel.cjld.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.AdapterView;

import com.galvirel.cjld.AppTestCase;
import com.galvirel.cjld.MainActivity;
import com.galvirel.cjld.activity.AboutActivity;
import com.galvirel.cjld.activity.FeedbackActivity;
import com.galvirel.cjld.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import runner.AppHost;

/** Messages, feedback, about, the update check and leaving the app. */
public class MoreTest extends AppTestCase {

    @Test
    public void messagesFeedbackAndAbout() {
        logIn();
        app.tap("tab_my");
        app.tap("homepage_message");
        assertFront(MessageActivity.class);
        // The backend serves two messages.
        assertEquals(2, ((AdapterView<?>) app.find("data_list")).getCount());
        assertTrue(shown("欢迎来到cjld，祝你阅读愉快。"));
        app.back();

        app.tap("homepage_feedback");
        assertFront(FeedbackActivity.class);
        app.tap("feedback_submit");
        // An empty submission is refused with a toast, and only the later text reaches the backend
        // (403).
        assertToast("请输入反馈内容");
        app.type("feedback_content", "希望多一些有声书");
        app.tap("feedback_submit");
        assertToast("提交成功");
        assertEquals("[希望多一些有声书]", backend.feedback().toString());
        // A successful submit closes the feedback screen.
        assertFront(MainActivity.class);

        app.tap("homepage_about");
        assertFront(AboutActivity.class);
        assertTrue(text("about_text").startsWith("cjld是一个读书、听书、看课的地方。"));
    }

    private void restart() {
        app.close();
        // Replaces the field, so the steps after it act on the new host.
        app = new AppHost(backend.url());
    }

    @Test
    public void aNewerVersionOffersItsDownload() {
        // Checks null first because no dialog may have been created yet; at the first start no
        // dialog may be showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        backend.setAppVersion("3");
        restart();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.tap("立即更新");
        // The download goes out of the app as an intent carrying the APK's URL.
        assertEquals(backend.url() + "/files/app.apk", app.outside.get(0).getDataString());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        restart();
        assertToast("网络未连接，请连接网络。");
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        app.back();
        assertToast("再按一次退出cjld");
        // 2100 ms runs past the two-second window, so this back only repeats the toast.
        Thread.sleep(2100);
        app.back();
        assertToast("再按一次退出cjld");
        assertFalse(app.front().isFinishing());
        // the second back: the app ends (no settling here, which would run its exit)
        app.front().onBackPressed();
        assertTrue(app.front().isFinishing());
    }
}
