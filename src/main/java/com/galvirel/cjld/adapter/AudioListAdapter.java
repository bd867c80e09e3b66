/*
 * Shows the titles of a list of GoodsInfo items in a ListView, one inflated row per item, and
 * marks the row at the playing position as selected. Both setData and setPlayingPosition replace
 * state and call notifyDataSetChanged, so every visible row is rebuilt through getView.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.GoodsInfo;

import java.util.List;

public class AudioListAdapter extends BaseAdapter {
    private final Context context;
    private List<GoodsInfo> goods;
    /**
     * Starts at -1, which matches no row, so nothing is selected until setPlayingPosition is
     * called.
     */
    private int playingPosition = -1;

    public AudioListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsInfo> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, as before setData is called, counts as zero rows.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public GoodsInfo getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is handed in; its text and selection are set again
        // below on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_audio_list_air, parent, false);
        }

        TextView name = convertView.findViewById(R.id.tv);
        name.setText(getItem(position).getTitle());
        // Selection is set to false as well as true, so a recycled row that was playing loses its
        // mark.
        name.setSelected(position == playingPosition);
        return convertView;
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        notifyDataSetChanged();
    }
}
