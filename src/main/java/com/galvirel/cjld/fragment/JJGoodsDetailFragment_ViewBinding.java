/*
 * Connects JJGoodsDetailFragment's view fields to its inflated layout and disconnects them on
 * unbind. Each id is looked up in source and written straight into the package-private field.
 * unbind nulls the same fourteen fields and clears target, so a second call throws.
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

public class JJGoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, which checks it to
   * refuse a repeat call.
   */
  private JJGoodsDetailFragment target;

  @UiThread
  public JJGoodsDetailFragment_ViewBinding(JJGoodsDetailFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws here with the quoted field name in the
    // message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.goodShare = Utils.findRequiredViewAsType(source, R.id.good_share, "field 'goodShare'", ImageView.class);
    target.goodCollect = Utils.findRequiredViewAsType(source, R.id.good_collect, "field 'goodCollect'", ImageView.class);
    target.goodBuyBtn = Utils.findRequiredViewAsType(source, R.id.good_buy_btn, "field 'goodBuyBtn'", TextView.class);
    target.good_try_read = Utils.findRequiredViewAsType(source, R.id.good_try_read, "field 'good_try_read'", TextView.class);
    target.good_buy_book = Utils.findRequiredViewAsType(source, R.id.good_buy_book, "field 'good_buy_book'", TextView.class);
    target.goodImage = Utils.findRequiredViewAsType(source, R.id.good_image, "field 'goodImage'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookBuyText = Utils.findRequiredViewAsType(source, R.id.book_buy_text, "field 'bookBuyText'", TextView.class);
    target.bookBuyCount = Utils.findRequiredViewAsType(source, R.id.book_buy_count, "field 'bookBuyCount'", TextView.class);
    // spaceLine is a plain View, so the untyped lookup is used; it still throws if the id is
    // missing.
    target.spaceLine = Utils.findRequiredView(source, R.id.space_line, "field 'spaceLine'");

  }

  @Override
  @CallSuper
  public void unbind() {
    JJGoodsDetailFragment target = this.target;
    // Throwing on a second call exposes a double unbind instead of hiding it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.mainContent = null;
    target.back = null;
    target.goodShare = null;
    target.goodCollect = null;
    target.goodBuyBtn = null;
    target.good_try_read = null;
    target.good_buy_book = null;
    target.goodImage = null;
    target.bookName = null;
    target.bookBuyText = null;
    target.bookBuyCount = null;
    target.spaceLine = null;

  }
}
