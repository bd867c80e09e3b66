/*
 * Fills the title, shelf time, play count and price views of a DetailDirsAdapter.ViewHolder from
 * an item view, and nulls them on unbind. Each view is found by id and cast to TextView, and the
 * lookup fails when the id is missing. unbind clears its target reference first, so a second call
 * throws.
 */
package com.galvirel.cjld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class DetailDirsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailDirsAdapter.ViewHolder target;

  @UiThread
  public DetailDirsAdapter$ViewHolder_ViewBinding(DetailDirsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.book_online_time = Utils.findRequiredViewAsType(source, R.id.book_online_time, "field 'book_online_time'", TextView.class);
    target.bookCount = Utils.findRequiredViewAsType(source, R.id.book_count, "field 'bookCount'", TextView.class);
    target.bookPrice = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'bookPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailDirsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding keeps no link to the holder afterwards.
    this.target = null;

    target.bookName = null;
    target.book_online_time = null;
    target.bookCount = null;
    target.bookPrice = null;
  }
}
