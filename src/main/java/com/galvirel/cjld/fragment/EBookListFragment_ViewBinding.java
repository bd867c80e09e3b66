/*
 * Binds the four view fields of EBookListFragment by id and clears them on unbind. Each required
 * view that is absent, or has the wrong type, fails with the quoted field name. emptyView is
 * fetched as a plain View with no cast, since its field is declared as View. Because unbind nulls
 * its target first, calling it twice throws IllegalStateException.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.galvirel.cjld.widget.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EBookListFragment_ViewBinding implements Unbinder {
  private EBookListFragment target;

  @UiThread
  public EBookListFragment_ViewBinding(EBookListFragment target, View source) {
    this.target = target;

    target.listEbook = Utils.findRequiredViewAsType(source, R.id.list_ebook, "field 'listEbook'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.typeList = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'typeList'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EBookListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listEbook = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.typeList = null;
  }
}
