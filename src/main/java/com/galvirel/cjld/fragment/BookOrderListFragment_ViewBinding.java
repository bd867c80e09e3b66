/*
 * ButterKnife binder that fills BookOrderListFragment's list, refresh layout and empty view from
 * the root view and nulls them on unbind. A second unbind throws IllegalStateException.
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

public class BookOrderListFragment_ViewBinding implements Unbinder {
  private BookOrderListFragment target;

  @UiThread
  public BookOrderListFragment_ViewBinding(BookOrderListFragment target, View source) {
    this.target = target;

    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", VerticalRefreshLayout.class);
    // The empty view is looked up as a plain View, so any view class under that id is accepted,
    // but it must still exist.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.pullToRefresh = null;
    target.empty_view = null;
  }
}
