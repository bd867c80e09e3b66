/*
 * Connects each field of an EBookOrderListAdapter row holder to its view inside an inflated order
 * row, and releases those references on request. ButterKnife.bind in the holder's constructor
 * finds this class by name and runs its constructor once per inflated row.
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

public class EBookOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EBookOrderListAdapter.ViewHolder target;

  @UiThread
  public EBookOrderListAdapter$ViewHolder_ViewBinding(EBookOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the row layout lacks the id or the
    // view is of another type. Every id listed here must therefore exist in item_ebook_order.
    target.bookImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'bookImage'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookPrice = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'bookPrice'", TextView.class);
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.buy_time = Utils.findRequiredViewAsType(source, R.id.buy_time, "field 'buy_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EBookOrderListAdapter.ViewHolder target = this.target;
    // Clearing target below makes a second unbind land on this check and throw, instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImage = null;
    target.bookName = null;
    target.bookPrice = null;
    target.order_id = null;
    target.buy_time = null;
  }
}
