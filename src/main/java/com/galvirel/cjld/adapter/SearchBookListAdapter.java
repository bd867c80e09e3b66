/*
 * Feeds a list view with search results as book rows, each showing cover, title, marketing text,
 * buyer count, price and a type icon. Callers fill the backing list through addData and empty it
 * through clearData. Both notify the list, so it asks getCount and getView again. getView reuses
 * recycled row views through the holder kept in each view's tag and resets every field on each
 * call, so nothing from an earlier row stays visible.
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
import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchBookListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Stays null until the first addData; getCount treats null as zero rows.
     */
    private ArrayList<ItemDataBean> items;

    public SearchBookListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the list but keeps the same instance, so a later addData appends to it; on an
     * adapter that was never filled it only notifies.
     */
    public void clearData() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after existing rows, so repeated calls accumulate results until clearData; _items
     * must not be null, because ArrayList.addAll rejects null.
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
        // The id is just the position, so it changes whenever rows shift after clearData or
        // addData.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no recycled row is available: inflate one, bind its holder once and
        // store the holder in the tag for later reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_book_tag, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ItemDataBean item = items.get(i);
        viewHolder.bookName.setText(item.getTitle());
        ImageLoader.displayImage(item.getCover_url(), viewHolder.bookImage, ImageLoader.getRoundOptions());
        viewHolder.bookIntroduce.setText(item.getMarketing());
        // For a trade count of 30, the text is the digits 30 followed by a fixed suffix.
        viewHolder.bookBuyCount.setText(item.getTrade_count() + "人已购");
        // A price of exactly 0.0 shows a fixed label in a different color at 13 sp; any other
        // price, for example 12.5, shows as ￥12.5 at 15 sp.
        viewHolder.bookPrice.setText(item.getPrice() == 0.0 ? "免费" : ("￥" + item.getPrice()));
        viewHolder.bookPrice.setTextColor(Color.parseColor(item.getPrice() == 0.0 ? "#AE1600" : "#343434"));
        viewHolder.bookPrice.setTextSize(item.getPrice() == 0.0 ? 13 : 15);
        viewHolder.book_tag.setImageResource(AppConfig.getBookTypeIconById(item.getType()));
        // Price and buyer count are shown or removed together according to the item type. GONE
        // frees their space, and setting both on every call resets recycled rows.
        viewHolder.bookPrice.setVisibility(AppConfig.isShowPriceAndBuycount(item.getType()) ? View.VISIBLE : View.GONE);
        viewHolder.bookBuyCount.setVisibility(AppConfig.isShowPriceAndBuycount(item.getType()) ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Holds the row's child views, so each row's views are looked up once at inflation rather than
     * on every getView.
     */
    static class ViewHolder {
        @BindView(R.id.book_image)
        ImageView bookImage;
        @BindView(R.id.book_name)
        TextView bookName;
        @BindView(R.id.book_introduce)
        TextView bookIntroduce;
        @BindView(R.id.book_buy_count)
        TextView bookBuyCount;
        @BindView(R.id.book_price)
        TextView bookPrice;
        @BindView(R.id.book_tag)
        ImageView book_tag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
