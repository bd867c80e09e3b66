package com.galvirel.cjld.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.galvirel.cjld.BaseApplication;

import java.util.Locale;

/**
 * 显示工具: times, screen size, the soft keyboard, the network and drawables beside text.
 */
public class DisplayUtils {

    /** Milliseconds as mm:ss. */
    public static String convertMS(int millis) {
        // Negatives show as 00:00. Minutes are not capped, so 3725000 ms shows 62:05.
        int seconds = Math.max(millis, 0) / 1000;
        // Locale.US keeps the digits ASCII whatever the device language is.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Milliseconds as hh:mm:ss. */
    public static String convertHMS(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        // 3725000 ms gives 01:02:05. Hours don't wrap at 24, and past 99 they take three digits.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Hides the soft keyboard from the view's window when hide is true, else shows it for the view. */
    public static void hideOrShowSoftKeyboard(Context context, View view, boolean hide) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (hide) {
            // Goes by the window token, so the view needs no focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            // Focus first: showSoftInput does nothing for a view without it.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static boolean isNetConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Puts the drawable at the text's right, paddingDp from it; 0 takes it away. */
    public static void setCompoundDrawables(TextView view, int drawableRes, int paddingDp) {
        // With 0 the drawable is null and the right side is cleared. The call always clears the
        // other three sides.
        Drawable drawable = drawableRes == 0 ? null : ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        view.setCompoundDrawables(null, null, drawable, null);
        // dp to pixels, rounded down: 4 dp at density 2.75 gives 11.
        view.setCompoundDrawablePadding((int) (paddingDp * view.getResources().getDisplayMetrics().density));
    }
}
