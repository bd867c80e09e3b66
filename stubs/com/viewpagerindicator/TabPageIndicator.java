/*
 * Stand-in for ViewPagerIndicator's TabPageIndicator (com.viewpagerindicator): the served
 * library's lacks setRelativeSize. A row of tabs from the pager's page titles; a tap pages the
 * pager; the selected tab's text is scaled by the relative size. An IconPagerAdapter's drawable
 * is each tab's background.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private static final float TEXT_SIZE_SP = 15;
    private ViewPager viewPager;
    private float relativeSize = 1;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setRelativeSize(float relativeSize) {
        this.relativeSize = relativeSize;
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gives no tabs here; the library's setViewPager throws
        // IllegalStateException instead.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            if (adapter instanceof IconPagerAdapter) {
                // The icon becomes the tab's background here; the library's TabPageIndicator draws
                // it as a compound drawable to the left of the title instead.
                tab.setBackgroundResource(((IconPagerAdapter) adapter).getIconResId(i));
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? TEXT_SIZE_SP * relativeSize : TEXT_SIZE_SP);
        }
    }
}
