/*
 * Binds and releases the single view the dirs fragment needs. The constructor finds the
 * RecyclerView with id recyclerView in the source view and stores it on the target, and unbind
 * clears it again.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class ZTDetailDirsFragment_ViewBinding implements Unbinder {
  private ZTDetailDirsFragment target;

  @UiThread
  public ZTDetailDirsFragment_ViewBinding(ZTDetailDirsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZTDetailDirsFragment target = this.target;
    // A second unbind throws here, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
