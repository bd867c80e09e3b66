package com.galvirel.cjld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the messages: title, time and text.
 */
public class MessageAdapter extends BaseAdapter {
    private final Context context;
    private final List<MessageBean> items = new ArrayList<>();

    public MessageAdapter(Context context) {
        this.context = context;
    }

    /** Rows after those shown; null adds none. */
    public void addData(List<MessageBean> list) {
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
    public MessageBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        }
        MessageBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.message_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.message_time)).setText(item.getCreate_time());
        ((TextView) convertView.findViewById(R.id.message_content)).setText(item.getContent());
        return convertView;
    }
}
