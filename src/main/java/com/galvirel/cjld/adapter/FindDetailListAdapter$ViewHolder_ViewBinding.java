/*
 * Connects FindDetailListAdapter row-holder fields to the five views of an inflated item_list_book
 * row, and nulls them on unbind. ButterKnife.bind in the holder's constructor reaches this class
 * by its name.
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

public class FindDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindDetailListAdapter.ViewHolder target;

  @UiThread
  public FindDetailListAdapter$ViewHolder_ViewBinding(FindDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws with the quoted field name when the layout lacks the id or the view has a
    // different type.
    target.bookImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'bookImage'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookIntroduce = Utils.findRequiredViewAsType(source, R.id.book_introduce, "field 'bookIntroduce'", TextView.class);
    target.bookBuyCount = Utils.findRequiredViewAsType(source, R.id.book_buy_count, "field 'bookBuyCount'", TextView.class);
    target.bookPrice = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'bookPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDetailListAdapter.ViewHolder target = this.target;
    // Throws if unbind runs again, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImage = null;
    target.bookName = null;
    target.bookIntroduce = null;
    target.bookBuyCount = null;
    target.bookPrice = null;
  }
}
