/*
 * Connects the three view fields of an e-book grid cell holder to the views of an inflated cell
 * and clears them again. The constructor runs when ButterKnife.bind is called from the holder's
 * constructor, and unbind may follow only once.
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

public class SearchEBookGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchEBookGridAdapter.ViewHolder target;

  @UiThread
  public SearchEBookGridAdapter$ViewHolder_ViewBinding(SearchEBookGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field description if the cell lacks this id or holds another view
    // type.
    target.bookImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'bookImage'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookPrice = Utils.findRequiredViewAsType(source, R.id.book_price, "field 'bookPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEBookGridAdapter.ViewHolder target = this.target;
    // Repeated unbind is rejected: the first call nulls target before clearing the holder's
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImage = null;
    target.bookName = null;
    target.bookPrice = null;
  }
}
