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
import com.galvirel.cjld.bean.HasBuyBean;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the bought goods other than e-books.
 */
public class BuyBookListAdapter extends BaseAdapter {
    private final Context context;
    private final List<HasBuyBean.RowsBean> items = new ArrayList<>();

    public BuyBookListAdapter(Context context) {
        this.context = context;
    }

    /** The list shown; null shows none. */
    public void setData(List<HasBuyBean.RowsBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HasBuyBean.RowsBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_buy_book, parent, false);
        }
        HasBuyBean.RowsBean item = items.get(position);
        ImageLoader.displayImage(item.getCover_url(), (ImageView) convertView.findViewById(R.id.book_image),
                ImageLoader.getRoundOptions());
        ((TextView) convertView.findViewById(R.id.book_name)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.book_introduce)).setText(item.getMarketing());
        TextView price = convertView.findViewById(R.id.book_price);
        price.setText(item.getPrice() == 0 ? "免费" : "￥" + item.getPrice());
        price.setTextColor(Color.parseColor(item.getPrice() == 0 ? "#AE1600" : "#343434"));
        return convertView;
    }
}
