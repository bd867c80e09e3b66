/*
 * Floating mini-player control: a FrameLayout that inflates its layout into itself and binds a
 * ViewHolder whose buttons drive the shared PlayerManager. Owners push state in through setTitle
 * and setPlaying. The status button's selected state holds that playing flag, and a tap on the
 * button reads it back. Close destroys the player, status pauses or restarts, and previous and
 * next only show a toast.
 */
package com.galvirel.cjld.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvirel.cjld.R;
import com.galvirel.cjld.app.PlayerManager;

/**
 * 悬浮音频组件
 */
public class AudioFloatWindow extends FrameLayout {

    private ViewHolder viewHolder;
    /**
     * Kept for the toasts shown from the holder's click handler.
     */
    private Context context;

    public AudioFloatWindow(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AudioFloatWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioFloatWindow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * All three constructors end here, so the layout and the holder exist before any setter runs.
     */
    private void init(Context context) {
        this.context = context;
        // With attachToRoot true, the children join this FrameLayout and inflate returns this
        // window itself, which the holder then binds against.
        View view = LayoutInflater.from(this.context).inflate(R.layout.float_littlemonk_layout, this, true);
        viewHolder = new ViewHolder(view);
    }

    public void setTitle(String title) {
        this.viewHolder.playTitle.setText(title);
    }

    public void setPlaying(boolean isPlaying) {
        // The selected flag is what onClick reads, so owners should call this whenever playback
        // starts or stops.
        this.viewHolder.playStatus.setSelected(isPlaying);
    }

    /**
     * An inner class, so the click handler can use the window's context field.
     */
    class ViewHolder {
        @BindView(R.id.play_close)
        ImageView playClose;
        @BindView(R.id.play_next)
        ImageView playNext;
        @BindView(R.id.play_status)
        ImageView playStatus;
        @BindView(R.id.play_last)
        ImageView playLast;
        @BindView(R.id.play_title)
        TextView playTitle;

        public ViewHolder(View view) {
            // Fills the five view fields and attaches click handlers to the four buttons.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.play_close, R.id.play_last, R.id.play_next, R.id.play_status})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.play_close:
                    // Only the player is destroyed; this window's visibility is not changed here.
                    PlayerManager.getInstance().onDestroy();
                    break;
                case R.id.play_status:
                    // Taps before the player is prepared show a buffering toast and do nothing
                    // else.
                    if (!PlayerManager.getInstance().hasPrepared()) {
                        Toast.makeText(context, "音频缓冲中...", Toast.LENGTH_SHORT).show();
                    }else {
                        // Pauses only when the icon shows playing and the player agrees. Any
                        // mismatch leads to restart instead.
                        if (view.isSelected() && PlayerManager.getInstance().isPlaying()) {
                            PlayerManager.getInstance().pause();
                        } else {
                            PlayerManager.getInstance().restart();
                        }
                    }

                    break;
                case R.id.play_last:
                    // Previous and next only show a not-supported toast and leave the player
                    // alone.
                    Toast.makeText(context, "暂不支持", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.play_next:
                    Toast.makeText(context, "暂不支持", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    }


}
