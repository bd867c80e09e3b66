/*
 * Binds FindAdapter row-holder fields to the cover image and book-list container of an inflated
 * item_find row, and nulls them on unbind. A missing or mistyped id makes the lookup throw.
 */
package com.galvirel.cjld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class FindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindAdapter.ViewHolder target;

  @UiThread
  public FindAdapter$ViewHolder_ViewBinding(FindAdapter.ViewHolder target, View source) {
    this.target = target;

    target.findImage = Utils.findRequiredViewAsType(source, R.id.find_image, "field 'findImage'", ImageView.class);
    target.bookList = Utils.findRequiredViewAsType(source, R.id.book_list, "field 'bookList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findImage = null;
    target.bookList = null;
  }
}
