/*
 * Panel that lists audio items and reports which one the user taps. setData creates the adapter on
 * first use and passes each new list to it. A tap on an item looks up its GoodsInfo in the adapter
 * and calls the registered OnAudioClickListener with that item and its position. Close and cancel
 * only hide the panel with GONE.
 */
package com.galvirel.cjld.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.AudioListAdapter;
import com.galvirel.cjld.bean.GoodsInfo;

import java.util.List;

public class AudioListMgr extends FrameLayout {

    private ViewHolder viewHolder;
    private Context context;
    private OnAudioClickListener listener;
    private AudioListAdapter adapter;
    /**
     * Kept here as well as in the adapter, which receives it only once it exists.
     */
    private int playingPosition;

    public AudioListMgr(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AudioListMgr(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioListMgr(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.audio_list_mgr, this, true);
        viewHolder = new ViewHolder(view);
        viewHolder.audioListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while no listener is set. The adapter is non-null here, because
                // the list has no rows to tap before setData installs it.
                if (listener != null) {
                    GoodsInfo goodsInfo = adapter.getItem(position);
                    listener.onAudioClick(goodsInfo, position);
                }
            }
        });
    }


    public void setData(List<GoodsInfo> data) {
        // The adapter is built and attached once; later calls only replace its data.
        if (adapter == null) {
            adapter = new AudioListAdapter(this.context);
            viewHolder.audioListView.setAdapter(adapter);
        }
        adapter.setData(data);
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        // Call this after setData: before that there is no adapter, and the value stays only in
        // the field.
        if(adapter != null){
            adapter.setPlayingPosition(playingPosition);
        }
    }

    public void setOnViewClickListener(OnAudioClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder {
        @BindView(R.id.audio_list_view)
        ListView audioListView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.cancel, R.id.close})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.close:
                    // Both buttons hide the whole panel; the data and the adapter are kept for
                    // when it is shown again.
                    AudioListMgr.this.setVisibility(View.GONE);
                    break;
                case R.id.cancel:
                    AudioListMgr.this.setVisibility(View.GONE);
                    break;
            }

        }
    }

    /**
     * position is the row index that ListView reports, the same index used to read the item from
     * the adapter.
     */
    public interface OnAudioClickListener {
        void onAudioClick(GoodsInfo info, int position);
    }
}
