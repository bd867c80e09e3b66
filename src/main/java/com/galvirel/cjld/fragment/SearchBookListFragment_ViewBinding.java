/*
 * Connects SearchBookListFragment's list, empty view and refresh layout to the inflated layout,
 * and nulls them on unbind. A second unbind throws.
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

public class SearchBookListFragment_ViewBinding implements Unbinder {
  private SearchBookListFragment target;

  @UiThread
  public SearchBookListFragment_ViewBinding(SearchBookListFragment target, View source) {
    this.target = target;

    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    // The empty view is looked up without a type check because the fragment holds it as a plain
    // View.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBookListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
