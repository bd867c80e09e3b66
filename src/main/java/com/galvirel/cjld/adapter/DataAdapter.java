package com.galvirel.cjld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over rows of one layout: setData replaces the rows, addData appends them.
 */
public abstract class DataAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final int layout;
    /**
     * The adapter owns this list. setData and addData copy the given rows into it, so later
     * changes to the caller's list show only after another call.
     */
    private final List<T> items = new ArrayList<>();

    DataAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    /** The list shown; null shows none. */
    public void setData(List<? extends T> list) {
        items.clear();
        // Clearing first and then adding through addData sends one change notice. A null list
        // leaves the adapter empty.
        addData(list);
    }

    /** Rows after those shown; null adds none. */
    public void addData(List<? extends T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when rows are replaced or cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent for its layout params but not attached, since the list
            // attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        // A recycled row is bound again in full, so bind must set every view it uses.
        bind(convertView, items.get(position));
        return convertView;
    }

    /** Fills the row with the item. */
    abstract void bind(View row, T item);

    /** A price as the lists show it: free in red, or the amount in dark grey. */
    static void showPrice(TextView view, double price) {
        // Only an exact zero counts as free. Other amounts print as Java prints a double: 9.9
        // gives ￥9.9 and 10 gives ￥10.0.
        view.setText(price == 0 ? "免费" : "￥" + price);
        view.setTextColor(Color.parseColor(price == 0 ? "#AE1600" : "#343434"));
    }
}
