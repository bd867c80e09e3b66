/*
 * ButterKnife binding for MainExpSpeakAdapter.ViewHolder. The constructor resolves the five views
 * of a book row by id and stores them in the holder, and unbind sets them all back to null.
 */
package com.galvirel.cjld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class MainExpSpeakAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainExpSpeakAdapter.ViewHolder target;

  @UiThread
  public MainExpSpeakAdapter$ViewHolder_ViewBinding(MainExpSpeakAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The quoted field name
    // is used in that error.
    target.bookImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'bookImage'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookIntroduce = Utils.findRequiredViewAsType(source, R.id.book_introduce, "field 'bookIntroduce'", TextView.class);
    target.bookBuyCount = Utils.findRequiredViewAsType(source, R.id.book_buy_count, "field 'bookBuyCount'", TextView.class);
    target.bookPrice = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'bookPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainExpSpeakAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImage = null;
    target.bookName = null;
    target.bookIntroduce = null;
    target.bookBuyCount = null;
    target.bookPrice = null;
  }
}
