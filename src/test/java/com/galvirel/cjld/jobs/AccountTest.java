/*
 * Runs account flows end to end through AppHost against the test Backend. These are registering
 * with the code the backend recorded, the order of login checks, a password reset, profile edits
 * with an avatar upload, logging out, an expired token, and a job that needs a user. Repeated taps
 * on one button are spaced with waitBeforeTheSameButton because the app takes one tap in two
 * seconds.
 */
package com.galvirel.cjld.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.galvirel.cjld.AppTestCase;
import com.galvirel.cjld.MainActivity;
import com.galvirel.cjld.activity.ChangePwdActivity;
import com.galvirel.cjld.activity.EditUserActivity;
import com.galvirel.cjld.activity.LoginActivity;
import com.galvirel.cjld.activity.MultiImageActivity;
import com.galvirel.cjld.bean.User;
import com.galvirel.cjld.manager.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Register, log in, a new password, the profile, log out, an expired login. */
public class AccountTest extends AppTestCase {

    @Test
    public void registerWithTheCodeFromTheBackend() throws Exception {
        app.tap("tab_my");
        assertFront(LoginActivity.class);
        app.tap("register");
        app.tap("reg_next");
        assertToast("请输入手机号");
        app.type("reg_phone_edit", "13912345678");
        // Without the wait, the second tap on reg_next would be dropped by the two-second
        // throttle.
        waitBeforeTheSameButton();
        app.tap("reg_next");
        assertToast("短信发送成功");

        // Picks a code that differs from the one the backend sent. If that was "000000" it types
        // "111111"; otherwise it types "000000".
        app.type("et_code", "000000".equals(backend.lastCode("13912345678")) ? "111111" : "000000");
        app.type("reg_pwd", "12345");
        app.tap("reg_commit");
        // The password length is checked before the code, so the wrong code is only reported once
        // the password is long enough.
        assertToast("密码不得少于6位");
        app.type("reg_pwd", "secret1");
        waitBeforeTheSameButton();
        app.tap("reg_commit");
        assertToast("验证码错误");

        app.type("et_code", backend.lastCode("13912345678"));
        waitBeforeTheSameButton();
        app.tap("reg_commit");
        assertToast("注册成功,请登录");
        logIn("13912345678", "secret1");
        assertFront(MainActivity.class);
    }

    @Test
    public void logInShowsTheUserOnTheMyTab() throws Exception {
        app.tap("tab_my");
        app.tap("login_account");
        // The checks run in order: phone, then password, then the backend's answer.
        app.tap("login_btn");
        assertToast("请输入手机号");
        app.type("login_phone", "13800000000");
        waitBeforeTheSameButton();
        app.tap("login_btn");
        assertToast("请输入密码");
        app.type("login_pwd", "wrong1");
        waitBeforeTheSameButton();
        app.tap("login_btn");
        assertToast("密码错误");
        app.type("login_pwd", "123456");
        waitBeforeTheSameButton();
        app.tap("login_btn");

        assertFront(MainActivity.class);
        assertEquals("读者", text("homepage_nickname"));
        // the counts come with the next show of the tab
        app.tap("tab_home");
        app.tap("tab_my");
        assertEquals("已购0个作品", text("homepage_order_num_explain"));
        assertEquals("收藏0个作品", text("homepage_collect_num_explain"));
    }

    @Test
    public void lookAroundReturnsWithoutLoggingIn() {
        app.tap("tab_my");
        app.tap("look_around");
        assertFront(MainActivity.class);
        assertNull(UserManager.getUser(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aNewPasswordWithACode() throws Exception {
        app.tap("tab_my");
        app.tap("login_account");
        app.tap("forget_pwd");
        assertFront(ChangePwdActivity.class);
        app.type("login_phone", "13800000000");
        app.tap("send_verify_code");
        assertToast("短信发送成功");
        app.type("verify_code_et", backend.lastCode("13800000000"));
        app.type("login_pwd", "abc");
        app.tap("confirm");
        // "abc" is under six characters.
        assertToast("请输入6~20位由数字和字母组成的密码");
        app.type("login_pwd", "newpass1");
        app.type("login_affirm_pwd", "newpass2");
        waitBeforeTheSameButton();
        app.tap("confirm");
        assertToast("两次密码输入不一致");
        app.type("login_affirm_pwd", "newpass1");
        waitBeforeTheSameButton();
        app.tap("confirm");
        assertToast("密码重置成功");

        logIn("13800000000", "newpass1");
        assertFront(MainActivity.class);
    }

    @Test
    public void editTheProfile() {
        logIn();
        app.tap("tab_my");
        app.tap("homepage_setting");
        assertFront(EditUserActivity.class);

        app.tap("edit_change_nickname");
        app.type("comment_edit", "a b");
        app.tap("submit");
        // "a b" is refused: it has three characters and a space.
        assertToast("请输入4-16位字符，仅支持中文/英文/数字/下划线");
        app.type("comment_edit", "新名字");
        app.tap("submit");
        assertEquals("新名字", text("edit_nickname"));
        app.tap("edit_change_sex");
        app.tap("sex_female");
        assertEquals("女", text("edit_sex"));

        app.tap("edit_change_avatar");
        assertFront(MultiImageActivity.class);
        app.tap("multi_image_confirm");
        assertToast("请选择图片");
        tapFirstPicture();
        app.tap("multi_image_confirm");
        assertFront(EditUserActivity.class);
        // The icon path is the one the backend returned for the upload.
        assertEquals("/files/upload/1.png", UserManager.getUser(RuntimeEnvironment.getApplication()).getIcon());

        app.back();
        assertEquals("新名字", text("homepage_nickname"));
    }

    private void tapFirstPicture() {
        android.widget.GridView grid = (android.widget.GridView) app.find("multi_image_grid");
        // performItemClick on the grid's first child needs that child laid out; otherwise
        // getChildAt(0) would be null.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
    }

    @Test
    public void logOutClearsTheUser() {
        logIn();
        app.tap("tab_my");
        app.tap("homepage_setting");
        app.tap("login_out");
        assertFront(LoginActivity.class);
        // Logging out removes the stored "CURRENT_USER" preference.
        assertNull(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("CURRENT_USER", null));
        app.tap("look_around");
        app.back();
        assertEquals("", text("homepage_nickname"));
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreenOnce() {
        User stale = new User();
        stale.setMember_name("旧用户");
        stale.setToken("expired");
        // Binding a user directly with the token "expired" makes the My tab's request take the
        // token-failure path.
        UserManager.bindUser(RuntimeEnvironment.getApplication(), stale);
        app.tap("tab_my");
        assertFront(LoginActivity.class);
        assertToast("token失效，登录超时");
        assertNull(UserManager.getUser(RuntimeEnvironment.getApplication()));
        // A single back returns to MainActivity, which shows that only one login screen was
        // opened.
        app.back();
        assertFront(MainActivity.class);
    }

    @Test
    public void aJobThatNeedsAUserOpensTheLoginScreen() {
        app.tap("电子书：远方的灯");
        // Collecting needs a user, so with none logged in it opens the login screen.
        app.tap("good_collect");
        assertFront(LoginActivity.class);
        assertNotNull(app.front());
    }
}
