/*
 * Binds the list, refresh layout and empty view fields of EBookOrderListFragment by id, failing
 * with the field name when a required view is absent or has the wrong type. unbind clears its
 * target reference before nulling the fields, so calling it twice throws IllegalStateException.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.galvirel.cjld.widget.VerticalRefreshLayout;

public class EBookOrderListFragment_ViewBinding implements Unbinder {
  private EBookOrderListFragment target;

  @UiThread
  public EBookOrderListFragment_ViewBinding(EBookOrderListFragment target, View source) {
    this.target = target;

    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", VerticalRefreshLayout.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EBookOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.pullToRefresh = null;
    target.empty_view = null;
  }
}
