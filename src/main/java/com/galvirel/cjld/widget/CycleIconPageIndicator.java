package com.galvirel.cjld.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.viewpagerindicator.IconPagerAdapter;

/**
 * The icon indicator of a looping banner: one icon per real page (the adapter's
 * getIconResId), the selected one for the page shown. With more than one page the adapter pads
 * its list with a copy of the last page in front and of the first at the end; those two are
 * skipped.
 */
public class CycleIconPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;

    public CycleIconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Listens through the pager's single page listener, which clearOnPageChangeListeners leaves
     * in place.
     */
    @SuppressWarnings("deprecation")
    public void setViewPager(ViewPager pager, int initialPosition) {
        viewPager = pager;
        pager.setOnPageChangeListener(this);
        notifyDataSetChanged();
        pager.setCurrentItem(initialPosition, false);
        // setCurrentItem reports no selection when the pager is already on that position, so the
        // icon is selected here as well.
        onPageSelected(initialPosition);
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (!(adapter instanceof IconPagerAdapter)) {
            return;
        }
        int count = realCount(adapter);
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(((IconPagerAdapter) adapter).getIconResId(i));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            addView(icon, lp);
        }
        // removeAllViews dropped the old icons along with their selected state, so the current
        // page is marked again.
        select(toReal(viewPager.getCurrentItem(), count));
    }

    @Override
    public void onPageSelected(int position) {
        // Before setViewPager, or without an adapter, there is nothing to mark. An index with no
        // icon leaves every icon unselected.
        if (viewPager != null && viewPager.getAdapter() != null) {
            select(toReal(position, realCount(viewPager.getAdapter())));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Counts the pages the user sees. With more than one page the two padding copies are left out,
     * so 5 adapter pages give 3 icons; 0 or 1 page is taken as is.
     */
    private static int realCount(PagerAdapter adapter) {
        int count = adapter.getCount();
        return count > 1 ? count - 2 : count;
    }

    /** The real page that a pager position shows: the padding pages stand for the last and the first. */
    private static int toReal(int position, int count) {
        if (count <= 1) {
            return 0;
        }
        // Java's % keeps the sign of the left side, so count is added before the second %. With
        // count 3: position 0 gives 2 (the last page), 1 gives 0, 4 gives 0 (the first page).
        return ((position - 1) % count + count) % count;
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
