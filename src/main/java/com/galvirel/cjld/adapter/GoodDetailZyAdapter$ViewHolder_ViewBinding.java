/*
 * Connects GoodDetailZyAdapter row-holder fields, including the tag icon, to the six views of an
 * inflated item_list_book_tag row, and nulls them all on unbind. ButterKnife.bind in the holder's
 * constructor locates this class by name.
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

public class GoodDetailZyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodDetailZyAdapter.ViewHolder target;

  @UiThread
  public GoodDetailZyAdapter$ViewHolder_ViewBinding(GoodDetailZyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has a different type, so all six ids must exist in item_list_book_tag.
    target.bookImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'bookImage'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookIntroduce = Utils.findRequiredViewAsType(source, R.id.book_introduce, "field 'bookIntroduce'", TextView.class);
    target.bookBuyCount = Utils.findRequiredViewAsType(source, R.id.book_buy_count, "field 'bookBuyCount'", TextView.class);
    target.bookPrice = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'bookPrice'", TextView.class);
    target.book_tag = Utils.findRequiredViewAsType(source, R.id.book_tag, "field 'book_tag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailZyAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImage = null;
    target.bookName = null;
    target.bookIntroduce = null;
    target.bookBuyCount = null;
    target.bookPrice = null;
    target.book_tag = null;
  }
}
