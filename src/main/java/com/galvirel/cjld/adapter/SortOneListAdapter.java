/*
 * Lists top-level categories and highlights one selected row. selectedPosition is shared state
 * that getView reads. setSelectedPosition changes it and refreshes the list, and setData replaces
 * the list. Each getView restyles the row completely, so recycled rows switch correctly between
 * selected and plain.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.SortListBean;

import java.util.ArrayList;

public class SortOneListAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<SortListBean> beans;
    /**
     * Starts at 0, so the first row appears selected before any call to setSelectedPosition.
     */
    private int selectedPosition = 0;

    public SortOneListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public SortListBean getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_sort_list, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        SortListBean bean = beans.get(i);
        viewHolder.title.setText(bean.getCat_name());
        // For the selected row, the title takes the selected state, the divider shows and the
        // background is #ffffffff; every other row gets the opposite on each call. For example,
        // with selectedPosition 2, only row 2 shows the divider.
        viewHolder.title.setSelected(selectedPosition == i);
        viewHolder.line.setVisibility(selectedPosition == i ? View.VISIBLE : View.GONE);
        viewHolder.parent.setBackgroundColor(Color.parseColor(selectedPosition == i ? "#ffffffff" : "#FFf8f8f8"));
        return view;
    }

    /**
     * Returns early when the position is unchanged, which avoids a needless redraw of every row.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself and leaves selectedPosition unchanged.
     */
    public void setData(ArrayList<SortListBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    static class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.parent)
        RelativeLayout parent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
