package com.galvirel.cjld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the home "guess you like" section, with the type tag.
 */
public class MainLikeAdapter extends BaseAdapter {
    private final Context context;
    private final List<ItemDataBean> items = new ArrayList<>();

    public MainLikeAdapter(Context context) {
        this.context = context;
    }

    /** The list shown; null shows none. */
    public void setData(List<ItemDataBean> list) {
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
    public ItemDataBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_like, parent, false);
        }
        ItemDataBean item = items.get(position);
        ImageLoader.displayImage(item.getCover_url(), (ImageView) convertView.findViewById(R.id.book_image),
                ImageLoader.getRoundOptions());
        ((ImageView) convertView.findViewById(R.id.book_tag)).setImageResource(AppConfig.getBookTypeIconById(item.getType()));
        ((TextView) convertView.findViewById(R.id.book_name)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.book_introduce)).setText(item.getMarketing());
        TextView price = convertView.findViewById(R.id.book_price);
        price.setText(item.getPrice() == 0 ? "免费" : "￥" + item.getPrice());
        price.setTextColor(Color.parseColor(item.getPrice() == 0 ? "#AE1600" : "#343434"));
        return convertView;
    }
}
