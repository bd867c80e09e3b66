package com.galvirel.cjld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galvirel.cjld.manager.UserManager;
import com.galvirel.cjld.util.DoubleClickUtils;

import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import billing.PaymentProvider;
import runner.AppHost;
import server.Backend;

/**
 * A job test: the backend replacement on a free port, and the app started from its launcher
 * activity by the host that ./run uses, as ./run does. The app's own static state is cleared between tests,
 * as a new process would have it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {
    protected Backend backend;
    protected AppHost app;

    @Before
    public void startApp() throws Exception {
        // Static fields outlive a test in the same JVM. Without this reset the user would stay
        // logged in, and a tap from the last test could swallow the first tap of this one.
        ReflectionHelpers.setStaticField(UserManager.class, "currentUser", null);
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
        // the debounced clicks wait for a runnable that the last test's screens never ran
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Port 0 lets the system pick a free port.
        backend = Backend.start(0);
        app = new AppHost(backend.url());
    }

    @After
    public void stopApp() {
        app.close();
        backend.stop();
        // The paid flag is static too; left set, the next test would start paid.
        PaymentProvider.setPaid(false);
    }

    /** Logs in through the login screen, from the My tab where it is not open. */
    protected void logIn(String phone, String password) {
        // When logged out, the My tab opens the login screen, and login_account leads from there
        // to the phone form.
        if (!shown("login_account") && !shown("login_btn")) {
            app.tap("tab_my");
        }
        if (!shown("login_btn")) {
            app.tap("login_account");
        }
        app.type("login_phone", phone);
        app.type("login_pwd", password);
        app.tap("login_btn");
        // Drains the toasts, so a later assertToast sees only newer ones.
        app.newToasts();
    }

    /** The seeded user, logged in. */
    protected void logIn() {
        logIn("13800000000", "123456");
    }

    /** The app takes one tap in two seconds on its buttons (ViewClickUtils): a person waits. */
    protected void waitBeforeTheSameButton() throws InterruptedException {
        // This is just over the two seconds.
        Thread.sleep(2100);
    }

    protected String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    protected boolean shown(String key) {
        try {
            return app.find(key).isShown();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    protected void assertFront(Class<?> activity) {
        assertEquals(activity, app.front().getClass());
    }

    protected void assertToast(String text) {
        List<String> toasts = app.newToasts();
        assertTrue("toasts " + toasts, toasts.contains(text));
    }
}
