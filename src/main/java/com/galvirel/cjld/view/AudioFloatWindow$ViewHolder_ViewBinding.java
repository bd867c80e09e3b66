/*
 * ButterKnife binding for the floating player's view holder. The constructor finds the close,
 * next, status and previous buttons and the title text in the source view and assigns them to the
 * holder's fields. It routes each button click to the holder's onClick through a debouncing
 * listener. unbind clears those fields and detaches the listeners; it may run only once.
 */
package com.galvirel.cjld.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class AudioFloatWindow$ViewHolder_ViewBinding implements Unbinder {
  private AudioFloatWindow.ViewHolder target;

  /**
   * Clicked views are kept only so unbind can remove the listeners set on them.
   */
  private View playCloseView;

  private View playNextView;

  private View playLastView;

  private View playStatusView;

  @UiThread
  public AudioFloatWindow$ViewHolder_ViewBinding(AudioFloatWindow.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source view. The text passed in
    // names the field and method that needed it, for the error message.
    view = Utils.findRequiredView(source, R.id.play_close, "field 'playClose' and method 'onClick'");
    target.playClose = Utils.castView(view, R.id.play_close, "field 'playClose'", ImageView.class);
    playCloseView = view;
    // The debouncing listener lets one click through, then ignores further clicks until the main
    // thread re-enables them. This keeps a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_next, "field 'playNext' and method 'onClick'");
    target.playNext = Utils.castView(view, R.id.play_next, "field 'playNext'", ImageView.class);
    playNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_status, "field 'playStatus' and method 'onClick'");
    target.playStatus = Utils.castView(view, R.id.play_status, "field 'playStatus'", ImageView.class);
    playStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_last, "field 'playLast' and method 'onClick'");
    target.playLast = Utils.castView(view, R.id.play_last, "field 'playLast'", ImageView.class);
    playLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // playTitle gets no click listener, so only the four button views are kept.
    target.playTitle = Utils.findRequiredViewAsType(source, R.id.play_title, "field 'playTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioFloatWindow.ViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the cleanup so that any repeat call fails the check above.
    this.target = null;

    target.playClose = null;
    target.playNext = null;
    target.playStatus = null;
    target.playLast = null;
    target.playTitle = null;

    // Removing the listeners drops their references to the holder.
    playCloseView.setOnClickListener(null);
    playCloseView = null;
    playNextView.setOnClickListener(null);
    playNextView = null;
    playStatusView.setOnClickListener(null);
    playStatusView = null;
    playLastView.setOnClickListener(null);
    playLastView = null;
  }
}
