/*
 * Supplies grid cells for e-book search results, each with a cover, title and price. addData
 * appends to the backing list and clearData empties it; each is followed by notifyDataSetChanged,
 * so the grid reads getCount and getView again. Cells reuse recycled views through a holder stored
 * in the view tag.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchEBookGridAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Null until the first addData; getCount reports zero cells until then.
     */
    private ArrayList<ItemDataBean> items;

    public SearchEBookGridAdapter(Context context) {
        this.context = context;
    }

    public void clearData() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so a new result set needs clearData first; a null _items makes
     * addAll throw.
     */
    public void addData(List<ItemDataBean> _items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(_items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemDataBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_ebook, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ItemDataBean item = items.get(i);
        // Uses the plain image options, not the round options the list adapters use.
        ImageLoader.displayImage(item.getCover_url(), viewHolder.bookImage, ImageLoader.getOptions());
        viewHolder.bookName.setText(item.getTitle());
        // A price of 0.0 gets a fixed label, another color and 13 sp; 9.9 shows as ￥9.9 at 15 sp.
        // Text, color and size are all set on every call, so recycled cells keep nothing from
        // before.
        viewHolder.bookPrice.setText(item.getPrice() == 0.0 ? "免费" : ("￥" + item.getPrice()));
        viewHolder.bookPrice.setTextColor(Color.parseColor(item.getPrice() == 0.0 ? "#AE1600" : "#343434"));
        viewHolder.bookPrice.setTextSize(item.getPrice() == 0.0 ? 13 : 15);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.book_image)
        ImageView bookImage;
        @BindView(R.id.book_name)
        TextView bookName;
        @BindView(R.id.book_price)
        TextView bookPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
