/*
 * Butter Knife view binding for SoundDetailFragment. The constructor looks up each bound view by
 * id in the inflated layout and stores it, cast to its declared type, in the fragment's field.
 * unbind detaches the fragment and sets every one of those fields back to null.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.galvirel.cjld.view.AudioListMgr;

public class SoundDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, where null marks the binding as already cleared.
   */
  private SoundDetailFragment target;

  @UiThread
  public SoundDetailFragment_ViewBinding(SoundDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error message.
    target.playImage = Utils.findRequiredViewAsType(source, R.id.play_image, "field 'playImage'", ImageView.class);
    target.playName = Utils.findRequiredViewAsType(source, R.id.play_name, "field 'playName'", TextView.class);
    target.playSeekbar = Utils.findRequiredViewAsType(source, R.id.play_seekbar, "field 'playSeekbar'", SeekBar.class);
    target.playCurrentTime = Utils.findRequiredViewAsType(source, R.id.play_current_time, "field 'playCurrentTime'", TextView.class);
    target.playTotalTime = Utils.findRequiredViewAsType(source, R.id.play_total_time, "field 'playTotalTime'", TextView.class);
    target.playRestart = Utils.findRequiredViewAsType(source, R.id.play_restart, "field 'playRestart'", ImageView.class);
    target.playRewind = Utils.findRequiredViewAsType(source, R.id.play_rewind, "field 'playRewind'", ImageView.class);
    target.playFastforward = Utils.findRequiredViewAsType(source, R.id.play_fastforward, "field 'playFastforward'", ImageView.class);
    target.playButtom = Utils.findRequiredViewAsType(source, R.id.play_buttom, "field 'playButtom'", RelativeLayout.class);
    target.playMenu = Utils.findRequiredViewAsType(source, R.id.play_menu, "field 'playMenu'", TextView.class);
    target.playContent = Utils.findRequiredViewAsType(source, R.id.play_content, "field 'playContent'", TextView.class);
    target.playCollect = Utils.findRequiredViewAsType(source, R.id.play_collect, "field 'playCollect'", TextView.class);
    target.playDown = Utils.findRequiredViewAsType(source, R.id.play_down, "field 'playDown'", TextView.class);
    target.playShare = Utils.findRequiredViewAsType(source, R.id.play_share, "field 'playShare'", TextView.class);
    target.audioListMgr = Utils.findRequiredViewAsType(source, R.id.audio_list_mgr, "field 'audioListMgr'", AudioListMgr.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundDetailFragment target = this.target;
    // unbind works only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer references the old views once its view
    // hierarchy is gone.
    target.playImage = null;
    target.playName = null;
    target.playSeekbar = null;
    target.playCurrentTime = null;
    target.playTotalTime = null;
    target.playRestart = null;
    target.playRewind = null;
    target.playFastforward = null;
    target.playButtom = null;
    target.playMenu = null;
    target.playContent = null;
    target.playCollect = null;
    target.playDown = null;
    target.playShare = null;
    target.audioListMgr = null;
  }
}
