package com.galvirel.cjld.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages of a vertical OrientedViewPager as a stack of cards: the page shown and those before it
 * slide up and out; the next ones wait under it, each a little smaller and lower.
 */
public class VerticalStackTransformer implements ViewPager.PageTransformer {
    private static final float SCALE_STEP = 0.05f;
    private final float offset;

    public VerticalStackTransformer(Context context) {
        offset = 12 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void transformPage(View page, float position) {
        // This cancels the pager's own horizontal slide, so pages move only up and down.
        page.setTranslationX(-position * page.getWidth());
        if (position <= 0) {
            page.setTranslationY(position * page.getHeight());
            page.setScaleX(1);
            page.setScaleY(1);
            page.setAlpha(1);
        } else {
            float scale = 1 - SCALE_STEP * position;
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Scaling is about the centre. The second term brings the bottom edge back level, then
            // each step lowers it by offset. Example: position 1, height 1000 px, density 2 gives
            // 24 + 25 = 49 px.
            page.setTranslationY(position * offset + page.getHeight() * (1 - scale) / 2);
            // Pages more than three below are hidden.
            page.setAlpha(position <= 3 ? 1 : 0);
        }
    }
}
