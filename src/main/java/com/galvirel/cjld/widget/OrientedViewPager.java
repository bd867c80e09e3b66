/*
 * Lets a ViewPager page vertically by remapping each touch so that vertical motion looks
 * horizontal to the pager. Horizontal mode passes events straight through.
 */
package com.galvirel.cjld.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that, set VERTICAL, pages by vertical swipes: its touches are handed to the pager
 * with the axes swapped. The page transformer places the pages one under the other.
 */
public class OrientedViewPager extends ViewPager {
    private Orientation orientation = Orientation.HORIZONTAL;

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    public OrientedViewPager(Context context) {
        super(context);
    }

    public OrientedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        // In vertical mode the overscroll glow is turned off.
        setOverScrollMode(orientation == Orientation.VERTICAL ? OVER_SCROLL_NEVER : OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (orientation == Orientation.HORIZONTAL) {
            return super.onInterceptTouchEvent(ev);
        }
        boolean intercepted = super.onInterceptTouchEvent(swapAxes(ev));
        // Swapping a second time restores the caller's coordinates. x' = y/h·w and y' = x/w·h, so
        // y'/h·w = x and x'/w·h = y. The event can then still reach the children unchanged.
        swapAxes(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(orientation == Orientation.VERTICAL ? swapAxes(ev) : ev);
    }

    private MotionEvent swapAxes(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before the view has a size, the event passes through unchanged, which also avoids
        // dividing by zero.
        if (width > 0 && height > 0) {
            ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        }
        return ev;
    }
}
