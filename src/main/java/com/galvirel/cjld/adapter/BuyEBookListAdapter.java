package com.galvirel.cjld.adapter;

import android.content.Context;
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
 * Grid adapter for the bought e-books: cover and title.
 */
public class BuyEBookListAdapter extends BaseAdapter {
    private final Context context;
    private final List<HasBuyBean.RowsBean> items = new ArrayList<>();

    public BuyEBookListAdapter(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_buy_ebook, parent, false);
        }
        HasBuyBean.RowsBean item = items.get(position);
        ImageLoader.displayImage(item.getCover_url(), (ImageView) convertView.findViewById(R.id.book_image),
                ImageLoader.getOptions());
        ((TextView) convertView.findViewById(R.id.book_name)).setText(item.getTitle());
        return convertView;
    }
}
