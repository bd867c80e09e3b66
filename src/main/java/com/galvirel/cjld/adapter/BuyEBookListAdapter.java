/*
 * Shows each bought item in an item_buy_ebook row; DataAdapter inflates or reuses the row and
 * calls bind with the item at that position.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.HasBuyBean;
import com.galvirel.cjld.manager.ImageLoader;

/**
 * Grid adapter for the bought e-books: cover and title.
 */
public class BuyEBookListAdapter extends DataAdapter<HasBuyBean.RowsBean> {

    public BuyEBookListAdapter(Context context) {
        super(context, R.layout.item_buy_ebook);
    }

    @Override
    void bind(View row, HasBuyBean.RowsBean item) {
        // Both views are set on every bind, because a reused row still shows the previous item's
        // cover and title until they are overwritten.
        ImageLoader.displayImage(item.getCover_url(), (ImageView) row.findViewById(R.id.book_image),
                ImageLoader.getOptions());
        ((TextView) row.findViewById(R.id.book_name)).setText(item.getTitle());
    }
}
