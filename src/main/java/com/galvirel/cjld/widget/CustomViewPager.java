/*
 * Extends ViewPager with a switch for swipe paging and a tap callback. dispatchTouchEvent sees
 * every touch before interception. It records where the finger went down and, when the finger
 * lifts within the touch slop on both axes, reports the current page, then passes the event on to
 * the pager as usual. When scanScroll is false the pager neither intercepts nor consumes touches,
 * so its children still get them but swiping does nothing.
 */
package com.galvirel.cjld.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A ViewPager whose paging by swipe can be turned off (setScanScroll(false)) and that reports a
 * tap on the page shown.
 */
public class CustomViewPager extends ViewPager {
    private boolean scanScroll = true;
    private ItemClickListener itemClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any movement shorter than this system distance counts as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Needs a listener and at least one page. With a slop of 24 px, a 10 px drift
                // still counts as a tap.
                if (itemClickListener != null && getAdapter() != null && getAdapter().getCount() > 0
                        && Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
                    itemClickListener.onClick(getCurrentItem());
                }
                break;
        }
        // The event is passed on in every case, so tap detection never takes it away from the
        // children.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without scanScroll the pager never claims a drag, so the page shown can't be swiped.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }

    public interface ItemClickListener {
        void onClick(int position);
    }
}
