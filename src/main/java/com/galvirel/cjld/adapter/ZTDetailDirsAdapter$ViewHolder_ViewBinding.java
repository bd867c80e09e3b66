/*
 * Binds the views of a ZTDetailDirsAdapter.ViewHolder from its row view and clears them again. The
 * constructor looks up six views by id and stores them in the holder's fields. Unbind sets those
 * fields to null and drops the holder, so it can run only once per binding.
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

public class ZTDetailDirsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZTDetailDirsAdapter.ViewHolder target;

  @UiThread
  public ZTDetailDirsAdapter$ViewHolder_ViewBinding(ZTDetailDirsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing or the view is not of the given class, findRequiredViewAsType fails
    // with a message that names the quoted field.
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
    ZTDetailDirsAdapter.ViewHolder target = this.target;
    // A second call finds target already null, because the first call cleared it, and throws.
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
