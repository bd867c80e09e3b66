/*
 * Fills the list fragment's list, empty view and refresh layout from the inflated layout and nulls
 * them on unbind. Each lookup in the constructor fails if the id is missing under the source view
 * or the view has the wrong type. unbind may run only once for each binding object.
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

public class CurrentBookListFragment_ViewBinding implements Unbinder {
  private CurrentBookListFragment target;

  @UiThread
  public CurrentBookListFragment_ViewBinding(CurrentBookListFragment target, View source) {
    this.target = target;

    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    // The empty view needs no cast because the field is typed as View.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentBookListFragment target = this.target;
    // Calling unbind again throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
