/*
 * ButterKnife binder that fills BuyEBookFragment's grid, SmartRefreshLayout and empty view from
 * the root view and clears them on unbind.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyEBookFragment_ViewBinding implements Unbinder {
  private BuyEBookFragment target;

  @UiThread
  public BuyEBookFragment_ViewBinding(BuyEBookFragment target, View source) {
    this.target = target;

    target.listEbook = Utils.findRequiredViewAsType(source, R.id.list_ebook, "field 'listEbook'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The empty view only has to be present; it is not cast to a specific class.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyEBookFragment target = this.target;
    // Calling unbind a second time throws, since the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listEbook = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
