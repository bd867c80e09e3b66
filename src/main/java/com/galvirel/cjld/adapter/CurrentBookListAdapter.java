/*
 * List adapter for book items that shows cover, title, marketing text, buyer count and price in
 * each row. Data arrives through addData, which appends to a list created on first use, and
 * clearData, which empties it. Each of them tells the list view to redraw. getView recycles rows
 * through a ViewHolder kept in the view tag. For every row it asks AppConfig, using the item type,
 * whether the price and buyer count are shown at all.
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

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CurrentBookListAdapter extends BaseAdapter {
    private final Context context;
    public CurrentBookListAdapter(Context context) {
        this.context = context;
    }
    /**
     * Null until the first addData; getCount reports zero for null.
     */
    private ArrayList<ItemDataBean> books;
    public void clearData() {
        if (books!=null)books.clear();
        notifyDataSetChanged();
    }
    public void addData(List<ItemDataBean> books) {
        if (this.books==null)this.books=new ArrayList<>();
        this.books.addAll(books);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return books==null?0:books.size();
    }

    @Override
    public ItemDataBean getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_book, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row keeps its old text and visibility, so every field below is set again
            // for the new position.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ItemDataBean book = books.get(position);
        viewHolder.bookName.setText(book.getTitle());
        // The cover uses the rounded image options, unlike the plain options used by the e-book
        // adapters.
        ImageLoader.displayImage(book.getCover_url(), viewHolder.bookImage, ImageLoader.getRoundOptions());
        viewHolder.bookIntroduce.setText(book.getMarketing());
        // The buyer count is the trade count followed by a fixed label, e.g. 30 becomes 30人已购.
        viewHolder.bookBuyCount.setText(book.getTrade_count()+"人已购");
        // A zero price shows the 免费 label, smaller and in the first color. A nonzero price such as
        // 8 shows as ￥8 at size 15 in the second color.
        viewHolder.bookPrice.setText(book.getPrice()==0?"免费":"￥" + book.getPrice());
        viewHolder.bookPrice.setTextColor(Color.parseColor(book.getPrice()==0?"#AE1600":"#343434"));
        viewHolder.bookPrice.setTextSize(book.getPrice()==0?13:15);
        // Price and buyer count follow the same type check. Each is set to VISIBLE or GONE every
        // time, because a reused row may carry either state.
        viewHolder.bookPrice.setVisibility(AppConfig.isShowPriceAndBuycount(book.getType())?View.VISIBLE:View.GONE);
        viewHolder.bookBuyCount.setVisibility(AppConfig.isShowPriceAndBuycount(book.getType())?View.VISIBLE:View.GONE);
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
