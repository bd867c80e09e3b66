/*
 * Fills the goods list fragment's list, refresh layout and empty view from the inflated layout,
 * and nulls them on unbind. Each lookup in the constructor fails when the id is missing under the
 * source view or the view has the wrong type. A binding object may be unbound only once.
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

public class CustomGoodsListFragment_ViewBinding implements Unbinder {
  private CustomGoodsListFragment target;

  @UiThread
  public CustomGoodsListFragment_ViewBinding(CustomGoodsListFragment target, View source) {
    this.target = target;

    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Plain View lookup, since the field empty_view is typed as View.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomGoodsListFragment target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.refreshLayout = null;
    target.empty_view = null;
  }
}
