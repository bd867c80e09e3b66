/*
 * Connects SearchEBookGridFragment's grid, refresh layout and empty view to views found by id, and
 * nulls them on unbind. A second unbind throws because target is already null.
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

public class SearchEBookGridFragment_ViewBinding implements Unbinder {
  private SearchEBookGridFragment target;

  @UiThread
  public SearchEBookGridFragment_ViewBinding(SearchEBookGridFragment target, View source) {
    this.target = target;

    // The typed lookups require the view at list_ebook to be a GridView and the view at
    // refreshLayout to be a SmartRefreshLayout.
    target.listEbook = Utils.findRequiredViewAsType(source, R.id.list_ebook, "field 'listEbook'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEBookGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listEbook = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
