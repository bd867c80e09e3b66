/*
 * ButterKnife binding for MainEBookAdapter.ViewHolder. The constructor looks up the four views of
 * a book row by id and stores them in the holder's fields, and unbind clears them again.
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

public class MainEBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainEBookAdapter.ViewHolder target;

  @UiThread
  public MainEBookAdapter$ViewHolder_ViewBinding(MainEBookAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.bookImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'bookImage'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookPrice = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'bookPrice'", TextView.class);
    target.book_author = Utils.findRequiredViewAsType(source, R.id.book_author, "field 'book_author'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainEBookAdapter.ViewHolder target = this.target;
    // unbind works only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImage = null;
    target.bookName = null;
    target.bookPrice = null;
    target.book_author = null;
  }
}
