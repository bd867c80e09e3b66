/*
 * Fills one bought-goods row from a HasBuyBean.RowsBean. It loads the cover with round ImageLoader
 * options, then sets the title, marketing text and price, looking up each child by id on every
 * bind.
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
 * List adapter for the bought goods other than e-books.
 */
public class BuyBookListAdapter extends DataAdapter<HasBuyBean.RowsBean> {

    public BuyBookListAdapter(Context context) {
        super(context, R.layout.item_buy_book);
    }

    @Override
    void bind(View row, HasBuyBean.RowsBean item) {
        // The round options give the cover a shape unlike the order list's plain covers.
        ImageLoader.displayImage(item.getCover_url(), (ImageView) row.findViewById(R.id.book_image),
                ImageLoader.getRoundOptions());
        ((TextView) row.findViewById(R.id.book_name)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.book_introduce)).setText(item.getMarketing());
        // The price is set through DataAdapter's showPrice, not plain setText.
        showPrice((TextView) row.findViewById(R.id.book_price), item.getPrice());
    }
}
