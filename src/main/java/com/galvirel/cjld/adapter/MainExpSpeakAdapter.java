/*
 * Fills a list of book rows with cover, title, marketing text, purchase count and price. setData
 * swaps in the list and refreshes the view. getView reuses rows through a ViewHolder held in the
 * view's tag and rewrites every field for the given position.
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

import java.util.List;

public class MainExpSpeakAdapter extends BaseAdapter {
    private final Context context;
    private List<ItemDataBean> items;

    public MainExpSpeakAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list by reference, and a null list shows as empty.
     */
    public void setData(List<ItemDataBean> list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ItemDataBean getItem(int position) {
        // Throws if no list was set or the position is out of range.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and bound only when nothing can be recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_book, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ItemDataBean itemDataBean = items.get(position);
        holder.bookName.setText(itemDataBean.getTitle());
        ImageLoader.displayImage(itemDataBean.getCover_url(), holder.bookImage,
                ImageLoader.getRoundOptions());
        holder.bookIntroduce.setText(itemDataBean.getMarketing());
        // The trade count is followed by 人已购, so a count of 12 shows as 12人已购.
        holder.bookBuyCount.setText(itemDataBean.getTrade_count() + "人已购");
        // A price of 0 shows 免费 at size 13, and any other price shows ￥ plus the price at size 17.
        // Color and size are reset on each bind, because recycled rows keep their old values.
        holder.bookPrice.setText(itemDataBean.getPrice() == 0 ? "免费" : "￥" + itemDataBean.getPrice());
        holder.bookPrice.setTextColor(Color.parseColor(itemDataBean.getPrice() == 0 ? "#AE1600" : "#343434"));
        holder.bookPrice.setTextSize(itemDataBean.getPrice() == 0 ? 13 : 17);
        return convertView;
    }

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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
