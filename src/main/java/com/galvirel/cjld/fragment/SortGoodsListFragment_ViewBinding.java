/*
 * Looks up SortGoodsListFragment's list, refresh layout and empty view in the inflated layout and
 * stores them in its fields. It fails with the quoted description if an id is absent or a view has
 * the wrong type. No listeners are attached here. unbind clears the fields once, and a second call
 * throws IllegalStateException.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SortGoodsListFragment_ViewBinding implements Unbinder {
  private SortGoodsListFragment target;

  @UiThread
  public SortGoodsListFragment_ViewBinding(SortGoodsListFragment target, View source) {
    this.target = target;

    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The empty view is only needed as a plain View, so it is not cast.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SortGoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.dataList = null;
    target.refreshLayout = null;
    target.empty_view = null;
  }
}
