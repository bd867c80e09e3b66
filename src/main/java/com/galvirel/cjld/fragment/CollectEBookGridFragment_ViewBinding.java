/*
 * Fills the grid fragment's three view fields from its inflated layout and clears them again on
 * unbind. The constructor looks up each id under the source view, and the lookup fails if a view
 * is missing or has the wrong type. unbind nulls the same fields, and it may run only once for
 * each binding object.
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

public class CollectEBookGridFragment_ViewBinding implements Unbinder {
  private CollectEBookGridFragment target;

  @UiThread
  public CollectEBookGridFragment_ViewBinding(CollectEBookGridFragment target, View source) {
    this.target = target;

    target.listEbook = Utils.findRequiredViewAsType(source, R.id.list_ebook, "field 'listEbook'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The empty view is looked up without a type check because the field is a plain View.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectEBookGridFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listEbook = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
