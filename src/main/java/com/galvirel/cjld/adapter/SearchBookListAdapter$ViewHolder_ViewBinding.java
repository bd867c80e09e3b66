/*
 * Wires the six view fields of a search-list row holder to the views inside an inflated row, and
 * later detaches them. ButterKnife.bind in the holder's constructor reaches this class through the
 * holder's binary name plus the _ViewBinding suffix, so the constructor runs once for each newly
 * inflated row. unbind may follow only once.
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

public class SearchBookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchBookListAdapter.ViewHolder target;

  @UiThread
  public SearchBookListAdapter$ViewHolder_ViewBinding(SearchBookListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the row lacks that
    // id or holds a view of another type, so the row layout must define all six ids.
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
    // The local copy lets the holder's fields still be cleared after the binding's own reference
    // is dropped.
    SearchBookListAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first one already nulled target.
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
