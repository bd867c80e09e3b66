/*
 * Binds SortListFragment's category list and page container to the views with matching ids in the
 * inflated layout. It fails with the quoted description when a view is missing or has the wrong
 * type. unbind clears both fields once and throws if it is called again.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.galvirel.cjld.widget.CustomViewPager;

public class SortListFragment_ViewBinding implements Unbinder {
  private SortListFragment target;

  @UiThread
  public SortListFragment_ViewBinding(SortListFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call is caught by the check above.
    this.target = null;

    target.listview = null;
    target.fragmentContainer = null;
  }
}
