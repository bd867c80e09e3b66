package com.galvirel.cjld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.OrderListBean;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the orders other than e-books: cover, title, fee, order number and time.
 */
public class BookOrderListAdapter extends BaseAdapter {
    private final Context context;
    private final List<OrderListBean.RowsBean> items = new ArrayList<>();

    public BookOrderListAdapter(Context context) {
        this.context = context;
    }

    /** Rows after those shown; null adds none. */
    public void addData(List<OrderListBean.RowsBean> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public OrderListBean.RowsBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_book_order, parent, false);
        }
        OrderListBean.RowsBean item = items.get(position);
        ImageLoader.displayImage(item.getCover_url(), (ImageView) convertView.findViewById(R.id.book_image),
                ImageLoader.getOptions());
        ((TextView) convertView.findViewById(R.id.book_name)).setText(item.getTitle());
        TextView price = convertView.findViewById(R.id.book_price);
        price.setText(item.getPay_fee() == 0 ? "免费" : "￥" + item.getPay_fee());
        price.setTextColor(Color.parseColor(item.getPay_fee() == 0 ? "#AE1600" : "#343434"));
        ((TextView) convertView.findViewById(R.id.order_id)).setText("订单编号：" + item.getOrder_no());
        ((TextView) convertView.findViewById(R.id.buy_time)).setText(item.getCreate_time());
        return convertView;
    }
}
