/*
 * Binds the three view fields of EBookListFragmentNew from an inflated layout and clears them
 * again. The constructor looks up each view by id and casts it to the field's type, failing with
 * the quoted field name when a view is absent or has another type. unbind drops its target before
 * nulling the fields, so a second call on the same binding throws IllegalStateException.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.galvirel.cjld.widget.CustomViewPager;

public class EBookListFragmentNew_ViewBinding implements Unbinder {
  private EBookListFragmentNew target;

  @UiThread
  public EBookListFragmentNew_ViewBinding(EBookListFragmentNew target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.listEbook = Utils.findRequiredViewAsType(source, R.id.list_ebook, "field 'listEbook'", GridView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EBookListFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.listEbook = null;
    target.fragmentContainer = null;
  }
}
