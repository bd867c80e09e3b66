/*
 * Fills the cover image, name, price and author views of an EBookListAdapter.ViewHolder from an
 * item view, and clears them on unbind. Each view is looked up by resource id and cast to its
 * field type, and the lookup fails when the id is absent from the layout. unbind nulls its own
 * target before the fields, so calling it twice throws.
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

public class EBookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EBookListAdapter.ViewHolder target;

  @UiThread
  public EBookListAdapter$ViewHolder_ViewBinding(EBookListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bookImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'bookImage'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookPrice = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'bookPrice'", TextView.class);
    target.book_author = Utils.findRequiredViewAsType(source, R.id.book_author, "field 'book_author'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EBookListAdapter.ViewHolder target = this.target;
    // Reached on a second unbind, after the first one has cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImage = null;
    target.bookName = null;
    target.bookPrice = null;
    target.book_author = null;
  }
}
