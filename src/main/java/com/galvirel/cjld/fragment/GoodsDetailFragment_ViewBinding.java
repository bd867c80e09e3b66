/*
 * Binds the layout views of a GoodsDetailFragment to its annotated fields and clears them again,
 * in the Butter Knife binding style. The constructor looks up each view by resource id and assigns
 * it to the matching field, including the two WebViews and the custom ItemListView directory.
 * Butter Knife's required lookup throws if any view is missing or has the wrong type, so the
 * layout must hold every id listed. unbind nulls the same fields so the fragment no longer holds
 * on to its views.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.galvirel.cjld.widget.ItemListView;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  private GoodsDetailFragment target;

  /**
   * Each lookup is independent, so the order of the assignments does not matter; a failure stops
   * binding at the first missing view.
   */
  @UiThread
  public GoodsDetailFragment_ViewBinding(GoodsDetailFragment target, View source) {
    this.target = target;

    target.goodImage = Utils.findRequiredViewAsType(source, R.id.good_image, "field 'goodImage'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookBuyText = Utils.findRequiredViewAsType(source, R.id.book_buy_text, "field 'bookBuyText'", TextView.class);
    target.bookBuyCount = Utils.findRequiredViewAsType(source, R.id.book_buy_count, "field 'bookBuyCount'", TextView.class);
    // spaceLine is a plain View field, so no type cast is requested.
    target.spaceLine = Utils.findRequiredView(source, R.id.space_line, "field 'spaceLine'");
    target.goodShare = Utils.findRequiredViewAsType(source, R.id.good_share, "field 'goodShare'", ImageView.class);
    target.goodCollect = Utils.findRequiredViewAsType(source, R.id.good_collect, "field 'goodCollect'", ImageView.class);
    target.goodBuyBtn = Utils.findRequiredViewAsType(source, R.id.good_buy_btn, "field 'goodBuyBtn'", TextView.class);
    target.good_try_read = Utils.findRequiredViewAsType(source, R.id.good_try_read, "field 'good_try_read'", TextView.class);
    target.goodIntro = Utils.findRequiredViewAsType(source, R.id.good_intro, "field 'goodIntro'", WebView.class);
    target.goodDetailParent = Utils.findRequiredViewAsType(source, R.id.good_detail_parent, "field 'goodDetailParent'", LinearLayout.class);
    target.book_buy_parent = Utils.findRequiredViewAsType(source, R.id.book_buy_parent, "field 'book_buy_parent'", LinearLayout.class);
    target.good_fun_parent = Utils.findRequiredViewAsType(source, R.id.good_fun_parent, "field 'good_fun_parent'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.goodRecommend = Utils.findRequiredViewAsType(source, R.id.good_recommend, "field 'goodRecommend'", WebView.class);
    // The directory list is looked up as the custom ItemListView type, so the layout must use that
    // class for this id.
    target.listZyDir = Utils.findRequiredViewAsType(source, R.id.list_zy_dir, "field 'listZyDir'", ItemListView.class);
    target.good_buy_book = Utils.findRequiredViewAsType(source, R.id.good_buy_book, "field 'good_buy_book'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFragment target = this.target;
    // unbind works only once per binding; a second call fails here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, in the same order.
    target.goodImage = null;
    target.bookName = null;
    target.bookBuyText = null;
    target.bookBuyCount = null;
    target.spaceLine = null;
    target.goodShare = null;
    target.goodCollect = null;
    target.goodBuyBtn = null;
    target.good_try_read = null;
    target.goodIntro = null;
    target.goodDetailParent = null;
    target.book_buy_parent = null;
    target.good_fun_parent = null;
    target.back = null;
    target.goodRecommend = null;
    target.listZyDir = null;
    target.good_buy_book = null;
  }
}
