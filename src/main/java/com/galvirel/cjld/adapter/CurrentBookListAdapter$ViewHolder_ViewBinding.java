/*
 * Fills the five view fields of a CurrentBookListAdapter.ViewHolder from a list row: cover image,
 * name, introduction, buy count and price. Each lookup is by resource id, casts to the field's
 * type and fails when the view is absent from the layout. unbind nulls the stored target before
 * clearing the fields, so it can run only once per binding.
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

public class CurrentBookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurrentBookListAdapter.ViewHolder target;

  @UiThread
  public CurrentBookListAdapter$ViewHolder_ViewBinding(CurrentBookListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bookImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'bookImage'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookIntroduce = Utils.findRequiredViewAsType(source, R.id.book_introduce, "field 'bookIntroduce'", TextView.class);
    target.bookBuyCount = Utils.findRequiredViewAsType(source, R.id.book_buy_count, "field 'bookBuyCount'", TextView.class);
    target.bookPrice = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'bookPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentBookListAdapter.ViewHolder target = this.target;
    // Calling unbind twice arrives here with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImage = null;
    target.bookName = null;
    target.bookIntroduce = null;
    target.bookBuyCount = null;
    target.bookPrice = null;
  }
}
