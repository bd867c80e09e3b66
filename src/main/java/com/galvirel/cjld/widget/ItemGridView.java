/*
 * A GridView measured tall enough to lay out every row at once instead of scrolling.
 */
package com.galvirel.cjld.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ItemGridView extends GridView {
    public ItemGridView(Context context) {
        super(context);
    }

    public ItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
     * MeasureSpec, and with AT_MOST the grid reports its full content height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，展开显示全部条目
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
