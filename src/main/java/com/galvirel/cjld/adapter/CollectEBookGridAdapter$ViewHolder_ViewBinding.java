/*
 * Fills the view fields of a CollectEBookGridAdapter.ViewHolder from a row view, and clears them
 * again later. The constructor looks up the image, name and price views by id and casts each to
 * its field type. unbind drops the target reference first and then nulls each field, so the holder
 * no longer keeps the views.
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

public class CollectEBookGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectEBookGridAdapter.ViewHolder target;

  @UiThread
  public CollectEBookGridAdapter$ViewHolder_ViewBinding(CollectEBookGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bookImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'bookImage'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookPrice = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'bookPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectEBookGridAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImage = null;
    target.bookName = null;
    target.bookPrice = null;
  }
}
