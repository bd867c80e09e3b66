package com.galvirel.cjld.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘弹出时调用  让页面的某个view显示
 */

public class KeyboardUtils {
    /**
     * 页面跟随键盘一起滚动
     */
    public static void controlKeyboardLayout(final View view, final View sendBtn) {
        // Registered on every call and never removed, so calling this twice for one view adds a
        // second listener.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int height = view.getRootView().getHeight();
                int heightDifference = height - r.bottom;
                // A gap above 100 px below the visible frame is taken as the keyboard being shown.
                if (heightDifference > 100) {
                    //键盘弹出时滚动页面，让sendBtn显示在键盘上方
                    int[] location = new int[2];
                    sendBtn.getLocationInWindow(location);
                    // Scrolls by how far sendBtn's bottom sits below the visible frame, counted
                    // from the unscrolled page, e.g. top 900 + height 100 - bottom 800 = 200.
                    int offsetY = view.getScrollY() + sendBtn.getHeight() + location[1] - r.bottom;
                    view.scrollTo(0,offsetY);
                }else{
                    view.scrollTo(0,0);
                }
            }
        });

    }
}
