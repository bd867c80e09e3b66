/*
 * Binds MainActivity's view fields to the views with matching ids and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view. Each lookup requires the
 * view to exist with the stated type. unbind works once and throws IllegalStateException on a
 * second call.
 */
package com.galvirel.cjld;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flMainContainer = Utils.findRequiredViewAsType(source, R.id.fl_main_container, "field 'flMainContainer'", FrameLayout.class);
    target.mainTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mainTabs'", LinearLayout.class);
    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", LinearLayout.class);
    target.tabFind = Utils.findRequiredViewAsType(source, R.id.tab_find, "field 'tabFind'", LinearLayout.class);
    target.tabBuy = Utils.findRequiredViewAsType(source, R.id.tab_buy, "field 'tabBuy'", LinearLayout.class);
    target.tabMy = Utils.findRequiredViewAsType(source, R.id.tab_my, "field 'tabMy'", LinearLayout.class);
    target.tabPlayer = Utils.findRequiredViewAsType(source, R.id.tab_player, "field 'tabPlayer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag; clearing it before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMainContainer = null;
    target.mainTabs = null;
    target.tabHome = null;
    target.tabFind = null;
    target.tabBuy = null;
    target.tabMy = null;
    target.tabPlayer = null;
  }
}
