/*
 * Binds the goods detail fragment's views. The constructor finds each required view by id in the
 * source layout, casts it to the field's type and writes it to the target's field. Unbind clears
 * the same fields, so the fragment no longer holds the views. ButterKnife's findRequired calls
 * fail when an id is absent, so a layout lacking any of these nine ids breaks binding.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class ZTGoodsDetailFragment_ViewBinding implements Unbinder {
  private ZTGoodsDetailFragment target;

  @UiThread
  public ZTGoodsDetailFragment_ViewBinding(ZTGoodsDetailFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.goodShare = Utils.findRequiredViewAsType(source, R.id.good_share, "field 'goodShare'", ImageView.class);
    target.goodCollect = Utils.findRequiredViewAsType(source, R.id.good_collect, "field 'goodCollect'", ImageView.class);
    target.goodImage = Utils.findRequiredViewAsType(source, R.id.good_image, "field 'goodImage'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    // spaceLine is declared as a plain View, so it is looked up without a type cast.
    target.spaceLine = Utils.findRequiredView(source, R.id.space_line, "field 'spaceLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZTGoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw instead of running
    // twice.
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.mainContent = null;
    target.back = null;
    target.goodShare = null;
    target.goodCollect = null;
    target.goodImage = null;
    target.bookName = null;
    target.spaceLine = null;
  }
}
