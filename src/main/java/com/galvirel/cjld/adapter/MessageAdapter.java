/*
 * Puts a message's title, creation time and text into an item_message row, each string unchanged,
 * so create_time appears exactly as MessageBean holds it.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.MessageBean;

/**
 * List adapter for the messages: title, time and text.
 */
public class MessageAdapter extends DataAdapter<MessageBean> {

    public MessageAdapter(Context context) {
        super(context, R.layout.item_message);
    }

    /**
     * A null field leaves its view empty, since TextView shows null text as nothing.
     */
    @Override
    void bind(View row, MessageBean item) {
        ((TextView) row.findViewById(R.id.message_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.message_time)).setText(item.getCreate_time());
        ((TextView) row.findViewById(R.id.message_content)).setText(item.getContent());
    }
}
