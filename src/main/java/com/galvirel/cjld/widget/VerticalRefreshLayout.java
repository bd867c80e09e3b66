/*
 * A SwipeRefreshLayout with a fixed indicator color that leaves a gesture to its children once it
 * moves more sideways than vertically.
 */
package com.galvirel.cjld.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 下拉刷新组件，横向滑动时不拦截事件
 */
public class VerticalRefreshLayout extends SwipeRefreshLayout {
    public VerticalRefreshLayout(Context context) {
        super(context);
        // touchSlop is static, so every constructor call resets the one value shared by all
        // instances to 10 pixels.
        touchSlop = 10.0f;
        setColorSchemeColors(0xFFAE1600);
    }

    public VerticalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = 10.0f;
        setColorSchemeColors(0xFFAE1600);
    }

    /**
     * 滑动的最小距离
     */
    private static float touchSlop;

    /**
     * 刷新的开关
     */
    private boolean swiping;

    /**
     * DOWN事件的坐标
     */
    private float downX;
    private float downY;

    /**
     * 拦截事件
     * 判断是否横向滑动多一点  true 刷新 false 不刷新
     * 每次向下拉都要重新判断，不会因为第一次的事件而影响后续的事件。
     *
     * @param event 触摸事件
     * @return 是否捕获
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The parent is consulted first on every event so its own drag tracking stays current even
        // when this method then returns false.
        boolean interceptTouchEvent = super.onInterceptTouchEvent(event);
        int action = event.getAction();
        float eventX = event.getX();
        float eventY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = eventX;
                downY = eventY;
                swiping = true;
                break;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    // A gesture that ends within 10 pixels of summed horizontal and vertical
                    // travel also stops interception; down at (100, 100) and up at (104, 103)
                    // gives 7.
                    if ((Math.abs(eventX - downX) + Math.abs(eventY - downY)) < touchSlop) {
                        swiping = false;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are truncated, so 10.9 pixels counts as 10 and does not exceed the
                // slop; once cleared, swiping stays false until the next ACTION_DOWN.
                int differX = (int) Math.abs(downX - eventX);
                int differY = (int) Math.abs(downY - eventY);
                //横向滑动多竖向滑动
                if (differX > touchSlop && differX > differY) {
                    swiping = false;
                }
                break;
        }
        if (swiping) {
            return interceptTouchEvent;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

}
