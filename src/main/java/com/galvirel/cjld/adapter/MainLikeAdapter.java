/*
 * Binds each item into an item_main_like row with cover, type tag, title, marketing line and
 * price, in the same way CollectBookListAdapter binds its rows but with its own layout.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.manager.ImageLoader;

/**
 * List adapter for the home "guess you like" section, with the type tag.
 */
public class MainLikeAdapter extends DataAdapter<ItemDataBean> {

    public MainLikeAdapter(Context context) {
        super(context, R.layout.item_main_like);
    }

    @Override
    void bind(View row, ItemDataBean item) {
        ImageLoader.displayImage(item.getCover_url(), (ImageView) row.findViewById(R.id.book_image),
                ImageLoader.getRoundOptions());
        ((ImageView) row.findViewById(R.id.book_tag)).setImageResource(AppConfig.getBookTypeIconById(item.getType()));
        ((TextView) row.findViewById(R.id.book_name)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.book_introduce)).setText(item.getMarketing());
        // The colour is set together with the text on every bind, so a reused row that showed a
        // free item does not keep the red colour.
        showPrice((TextView) row.findViewById(R.id.book_price), item.getPrice());
    }
}
