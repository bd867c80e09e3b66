/*
 * Builds one ViewPager page for each ItemDataBean. setData swaps the list and notifies.
 * instantiateItem inflates a fresh item_main_new_book view for a position, fills it, adds it to
 * the container and returns that view as the page key. destroyItem removes the view again. Pages
 * are not recycled, so each call to instantiateItem inflates a new view.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the home new books: a page a book, with cover, title and author.
 */
public class MainNewBookAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Holds its own copy of the rows, so later changes to the list given to setData do not reach
     * the pages.
     */
    private final List<ItemDataBean> items = new ArrayList<>();

    public MainNewBookAdapter(Context context) {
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

    public ItemDataBean getItemByPosition(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the view itself, so a page matches its key only by identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, so the page view itself is returned rather than the
        // container; it is added to the container by hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_new_book, container, false);
        ItemDataBean item = items.get(position);
        ImageLoader.displayImage(item.getCover_url(), (ImageView) view.findViewById(R.id.book_image),
                ImageLoader.getOptions());
        ((TextView) view.findViewById(R.id.book_name)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.book_author)).setText(item.getAuthor());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
