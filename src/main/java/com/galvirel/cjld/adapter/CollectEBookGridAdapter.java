/*
 * Grid adapter that shows collected e-books, one cell per item with cover image, title and price.
 * Callers add rows through addData, which appends to a list created on first use, and remove them
 * with clearData. Both notify the grid, so it calls getCount and getView again. getView reuses a
 * recycled cell when it gets one and reads that cell's ViewHolder back from the view tag. It sets
 * every field each time, because a reused cell still shows the previous book.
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
import com.galvirel.cjld.bean.MyCollectBean;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CollectEBookGridAdapter extends BaseAdapter {
    private final Context context;

    public CollectEBookGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stays null until the first addData, and getCount treats null as zero rows.
     */
    private ArrayList<MyCollectBean.RowsBean> books;

    public void clearData() {
        if (books != null) {
            books.clear();
        }
        notifyDataSetChanged();
    }

    public void addData(List<MyCollectBean.RowsBean> books) {
        if (this.books == null) {
            this.books = new ArrayList<>();
        }
        // Appends rather than replaces, so pages of results add up until clearData is called.
        this.books.addAll(books);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public MyCollectBean.RowsBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ebook, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The tag stores the holder, so later reuse of this cell skips the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyCollectBean.RowsBean book = books.get(position);
        ImageLoader.displayImage(book.getCover_url(), viewHolder.bookImage, ImageLoader.getOptions());
        viewHolder.bookName.setText(book.getTitle());
        // A zero price shows the 免费 label at size 13 in the first color. Any other price, e.g. 12,
        // shows as ￥12 at size 15 in the second color.
        viewHolder.bookPrice.setText(book.getPrice()==0?"免费":"￥" + book.getPrice());
        viewHolder.bookPrice.setTextColor(Color.parseColor(book.getPrice()==0?"#AE1600":"#343434"));
        viewHolder.bookPrice.setTextSize(book.getPrice()==0?13:15);
        return convertView;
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
