/*
 * Fills the directory fragment's RecyclerView field from the inflated layout and clears it on
 * unbind. The lookup fails if the id is missing under the source view or the view is not a
 * RecyclerView. Each binding object may be unbound only once.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class DetailDirsFragment_ViewBinding implements Unbinder {
  private DetailDirsFragment target;

  @UiThread
  public DetailDirsFragment_ViewBinding(DetailDirsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailDirsFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
