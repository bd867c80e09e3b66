/*
 * Binds the layout views of a HaveBuyFragment to its annotated fields and clears them again, in
 * the Butter Knife binding style. The constructor looks up the tab indicator, the pager and both
 * icons by resource id; a missing view or wrong type makes the lookup throw. unbind nulls the same
 * four fields.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.viewpagerindicator.TabPageIndicator;

public class HaveBuyFragment_ViewBinding implements Unbinder {
  private HaveBuyFragment target;

  @UiThread
  public HaveBuyFragment_ViewBinding(HaveBuyFragment target, View source) {
    this.target = target;

    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", TabPageIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveBuyFragment target = this.target;
    // unbind works only once per binding; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndicator = null;
    target.viewpager = null;
    target.scan = null;
    target.search = null;
  }
}
