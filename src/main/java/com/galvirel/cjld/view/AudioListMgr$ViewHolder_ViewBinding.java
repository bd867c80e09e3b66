/*
 * Binds AudioListMgr's holder. It finds the list view for the holder's field and sends clicks on
 * the close and cancel views to the holder's onClick through debouncing listeners. unbind,
 * callable once, clears the field and both listeners.
 */
package com.galvirel.cjld.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class AudioListMgr$ViewHolder_ViewBinding implements Unbinder {
  private AudioListMgr.ViewHolder target;

  private View closeView;

  private View cancelView;

  @UiThread
  public AudioListMgr$ViewHolder_ViewBinding(AudioListMgr.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.audioListView = Utils.findRequiredViewAsType(source, R.id.audio_list_view, "field 'audioListView'", ListView.class);
    // close and cancel have no holder fields, so their views are kept here only so unbind can
    // detach the listeners.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioListMgr.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioListView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
