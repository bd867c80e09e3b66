/*
 * Fills one order row from an OrderListBean.RowsBean. It loads the cover with the plain
 * ImageLoader options, then sets the title, fee, labelled order number and creation time, looking
 * up each child view by id on every call.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.OrderListBean;
import com.galvirel.cjld.manager.ImageLoader;

/**
 * List adapter for the orders other than e-books: cover, title, fee, order number and time.
 */
public class BookOrderListAdapter extends DataAdapter<OrderListBean.RowsBean> {

    public BookOrderListAdapter(Context context) {
        super(context, R.layout.item_book_order);
    }

    @Override
    void bind(View row, OrderListBean.RowsBean item) {
        // Uses the plain options, where BuyBookListAdapter uses the round ones.
        ImageLoader.displayImage(item.getCover_url(), (ImageView) row.findViewById(R.id.book_image),
                ImageLoader.getOptions());
        ((TextView) row.findViewById(R.id.book_name)).setText(item.getTitle());
        // The fee goes through DataAdapter's showPrice, the same call BuyBookListAdapter uses for
        // its price.
        showPrice((TextView) row.findViewById(R.id.book_price), item.getPay_fee());
        ((TextView) row.findViewById(R.id.order_id)).setText("订单编号：" + item.getOrder_no());
        ((TextView) row.findViewById(R.id.buy_time)).setText(item.getCreate_time());
    }
}
