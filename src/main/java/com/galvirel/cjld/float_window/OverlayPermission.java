/*
 * Reports whether the app may draw overlay windows, choosing a check by platform level.
 * hasOverlayPermission sends API 26 itself to an add-then-remove window probe, other levels from
 * API 23 up to Settings.canDrawOverlays, and older levels to a reflective AppOpsManager query. The
 * two helper checks catch their exceptions and report false instead of throwing.
 */
package com.galvirel.cjld.float_window;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

class OverlayPermission {

    static boolean hasOverlayPermission(Context context) {
        // Only SDK level 26 takes the probe path; 27 and later fall through to canDrawOverlays in
        // the next branch.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return hasWindowPermission(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return hasOpPermission(context);
        }
    }

    /**
     * 6.0以下用这个检查权限
     *
     * @return true:已允许
     */
    static boolean hasOpPermission(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOp is looked up by reflection with an int op, an int uid and a package name.
            // Any exception here or in invoke, including one from a null manager, lands in the
            // catch and yields false.
            Method dispatch = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            // The op is passed as the literal 24 and checked for the calling uid and this app's
            // package.
            int mode = (int) dispatch.invoke(manager, 24, Binder.getCallingUid(), context.getApplicationContext().getPackageName());
            return (mode == AppOpsManager.MODE_ALLOWED);

        } catch (Exception ignore) {
        }

        return false;
    }

    /**
     * 8.0用这个检查权限：尝试添加并移除一个悬浮窗
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean hasWindowPermission(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                return false;
            }

            View toastView = new View(context);

            // A zero-size, non-focusable, non-touchable transparent view is enough for the probe.
            // Success means addView did not throw, and the view is removed at once so nothing
            // stays on screen. Any exception is logged and gives false.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    0, 0,
                    android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O//26才提供的TYPE_APPLICATION_OVERLAY
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSPARENT);
            toastView.setLayoutParams(params);
            windowManager.addView(toastView, params);
            windowManager.removeView(toastView);

            return true;
        } catch (Exception e) {
            FloatWindowLog.logError("hasPermissionForO e:" + e.toString());
        }

        return false;
    }
}
