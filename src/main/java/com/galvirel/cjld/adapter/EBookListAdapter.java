/*
 * List adapter for e-books that shows cover, title, price and author in each row. Rows build up
 * through addData into a list created on first use and are removed by clearData, and each call
 * notifies the view. A newBook flag, read on every getView, hides the price for all rows. Setting
 * the flag does not notify, so it takes effect only on rows drawn after it is set.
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

public class EBookListAdapter extends BaseAdapter {
    private final Context context;

    public EBookListAdapter(Context context) {
        this.context = context;
    }
    /**
     * False by default, so prices show unless setNewBook(true) is called.
     */
    private boolean newBook=false;
    public void setNewBook(boolean newBook) {
        this.newBook = newBook;
    }

    /**
     * Null until the first addData; getCount reports zero rows for null.
     */
    private ArrayList<ItemDataBean> books;

    public void clearData() {
        if (books != null) {
            books.clear();
        }
        notifyDataSetChanged();
    }

    public void addData(List<ItemDataBean> books) {
        if (this.books == null) {
            this.books = new ArrayList<>();
        }
        this.books.addAll(books);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return books == null ? 0 : books.size();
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
            // Uses the same item_ebook layout as CollectEBookGridAdapter, but this adapter also
            // binds the author view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ebook, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ItemDataBean book = books.get(position);

        ImageLoader.displayImage(book.getCover_url(), viewHolder.bookImage, ImageLoader.getOptions());
        viewHolder.bookName.setText(book.getTitle());
        // A zero price shows the 免费 label at size 13 in the first color. Any other price, e.g. 5,
        // shows as ￥5 at size 15 in the second color.
        viewHolder.bookPrice.setText(book.getPrice()==0?"免费":"￥" + book.getPrice());
        viewHolder.bookPrice.setTextColor(Color.parseColor(book.getPrice()==0?"#AE1600":"#343434"));
        viewHolder.bookPrice.setTextSize(book.getPrice()==0?13:15);
        // Visibility is set on every bind, so a recycled row reflects the current newBook value.
        viewHolder.bookPrice.setVisibility(newBook?View.GONE:View.VISIBLE);
        // The author is made visible each time, whatever state the layout or a reused row had.
        viewHolder.book_author.setVisibility(View.VISIBLE);
        viewHolder.book_author.setText(book.getAuthor());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.book_image)
        ImageView bookImage;
        @BindView(R.id.book_name)
        TextView bookName;
        @BindView(R.id.book_price)
        TextView bookPrice;
        @BindView(R.id.book_author)
        TextView book_author;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
