/*
 * Keeps the logged-in user in a static cache, backed by a JSON string under CURRENT_USER in the
 * default SharedPreferences. getUser fills the cache from storage on demand. bindUser, the
 * updateUser overloads and loginOut change both the cache and storage, and EventBus events
 * announce login and logout. A non-null user counts as logged in, and one isLogin overload opens
 * LoginActivity when there is none.
 */
package com.galvirel.cjld.manager;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.activity.LoginActivity;
import com.galvirel.cjld.bean.User;
import com.galvirel.cjld.event.UserEvent;
import com.galvirel.cjld.util.DoubleClickUtils;
import com.galvirel.cjld.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

public class UserManager {
    /**
     * Null until a user is bound or loaded. loginOut resets it, so the next getUser reads storage
     * again.
     */
    private static User currentUser;

    public static void bindUser(Context context, User user) {
        currentUser = user;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("CURRENT_USER", JsonUtils.toJSONString(user)).apply();
        EventBus.getDefault().post(new UserEvent.Login());
    }

    public static void updateUser(Context context, User user) {
        // This local shadows the static field. getUser returns the cached object, so the setters
        // change the cached user in place. Only name, sex and icon are copied, and the token
        // stays. A logged-in user is required here.
        User currentUser = getUser(context);
        currentUser.setMember_name(user.getMember_name());
        currentUser.setSex(user.getSex());
        currentUser.setIcon(user.getIcon());
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("CURRENT_USER", JsonUtils.toJSONString(currentUser)).apply();
    }

    /**
     * 更新用户头像
     */
    public static void updateUser(Context context, String icon) {
        User currentUser = getUser(context);
        currentUser.setIcon(icon);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("CURRENT_USER", JsonUtils.toJSONString(currentUser)).apply();
    }

    public static User getUser(Context context) {
        if (currentUser == null) {
            // Runs only while the cache is empty, so storage is parsed at most once per login
            // session.
            currentUser = JsonUtils.parseObject(
                    PreferenceManager.getDefaultSharedPreferences(context).getString("CURRENT_USER", ""), User.class);
        }
        return currentUser;
    }

    public static String getToken(Context context) {
        User u = getUser(context);
        if (u != null) {
            return u.getToken();
        }
        return null;
    }

    public static boolean isLogin() {
        return getUser(BaseApplication.getInstance()) != null;
    }

    public static boolean isLogin(Context context) {
        // On false it has already started LoginActivity with the given context, so the caller only
        // needs to stop.
        if (!isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    public static void loginOut(Context context) {
        currentUser = null;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .remove("CURRENT_USER")
                .remove("CURRENT_TOKEN")
                .apply();
        // Storage is cleared before this check. A second call within 1000 ms still logs out, but
        // it skips the event and the navigation.
        if (DoubleClickUtils.isFastDoubleClick(1000L)) {
            return;
        }
        EventBus.getDefault().post(new UserEvent.LoginOut());
        // Avoids opening another login screen when the current activity is already a
        // LoginActivity.
        if (BaseApplication.getInstance().currentActivity() instanceof LoginActivity) {
            return;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
