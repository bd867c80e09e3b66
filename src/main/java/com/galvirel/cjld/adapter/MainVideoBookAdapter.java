/*
 * Fills each reused item_main_video row with cover, title, marketing line, price and the trade
 * count with a fixed suffix, e.g. 35 shows as "35人已购".
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.manager.ImageLoader;

/**
 * List adapter for the home video section.
 */
public class MainVideoBookAdapter extends DataAdapter<ItemDataBean> {

    public MainVideoBookAdapter(Context context) {
        super(context, R.layout.item_main_video);
    }

    @Override
    void bind(View row, ItemDataBean item) {
        ImageLoader.displayImage(item.getCover_url(), (ImageView) row.findViewById(R.id.book_image),
                ImageLoader.getRoundOptions());
        ((TextView) row.findViewById(R.id.book_name)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.book_introduce)).setText(item.getMarketing());
        ((TextView) row.findViewById(R.id.book_buy_count)).setText(item.getTrade_count() + "人已购");
        // Zero shows as free; any other price, e.g. 8.8, shows as "￥8.8".
        showPrice((TextView) row.findViewById(R.id.book_price), item.getPrice());
    }
}
