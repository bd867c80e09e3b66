/*
 * Binds each view field of EBookDetailFragment to the view with its id in the inflated layout, and
 * clears the fields again on unbind. The constructor looks up every id in source with
 * Utils.findRequiredView or findRequiredViewAsType, and the quoted field name is used when a view
 * is absent or of a different class. The target reference acts as the bound flag: unbind nulls it
 * before clearing the fields, so the object can be unbound only once.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.galvirel.cjld.widget.ItemListView;

public class EBookDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards means the bindings are cleared.
   */
  private EBookDetailFragment target;

  @UiThread
  public EBookDetailFragment_ViewBinding(EBookDetailFragment target, View source) {
    this.target = target;

    target.goodImage = Utils.findRequiredViewAsType(source, R.id.good_image, "field 'goodImage'", ImageView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.goodAuthorTag = Utils.findRequiredViewAsType(source, R.id.good_author_tag, "field 'goodAuthorTag'", TextView.class);
    target.goodAuthor = Utils.findRequiredViewAsType(source, R.id.good_author, "field 'goodAuthor'", TextView.class);
    target.goodAbout = Utils.findRequiredViewAsType(source, R.id.good_about, "field 'goodAbout'", RelativeLayout.class);
    target.goodRecommend = Utils.findRequiredViewAsType(source, R.id.good_recommend, "field 'goodRecommend'", WebView.class);
    target.goodRecommendParent = Utils.findRequiredViewAsType(source, R.id.good_recommend_parent, "field 'goodRecommendParent'", LinearLayout.class);
    // tabLine is a plain View, so it is looked up without a class check.
    target.tabLine = Utils.findRequiredView(source, R.id.tab_line, "field 'tabLine'");
    target.goodIntro = Utils.findRequiredViewAsType(source, R.id.good_intro, "field 'goodIntro'", WebView.class);
    target.goodNameTitle = Utils.findRequiredViewAsType(source, R.id.good_name_title, "field 'goodNameTitle'", TextView.class);
    target.goodNameValue = Utils.findRequiredViewAsType(source, R.id.good_name_value, "field 'goodNameValue'", TextView.class);
    target.goodAuthorTitle = Utils.findRequiredViewAsType(source, R.id.good_author_title, "field 'goodAuthorTitle'", TextView.class);
    target.goodAuthorValue = Utils.findRequiredViewAsType(source, R.id.good_author_value, "field 'goodAuthorValue'", TextView.class);
    target.goodPublisherTitle = Utils.findRequiredViewAsType(source, R.id.good_publisher_title, "field 'goodPublisherTitle'", TextView.class);
    target.goodPublisherValue = Utils.findRequiredViewAsType(source, R.id.good_publisher_value, "field 'goodPublisherValue'", TextView.class);
    target.goodTimeTitle = Utils.findRequiredViewAsType(source, R.id.good_time_title, "field 'goodTimeTitle'", TextView.class);
    target.goodTimeValue = Utils.findRequiredViewAsType(source, R.id.good_time_value, "field 'goodTimeValue'", TextView.class);
    target.goodDetailParent = Utils.findRequiredViewAsType(source, R.id.good_detail_parent, "field 'goodDetailParent'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.goodShare = Utils.findRequiredViewAsType(source, R.id.good_share, "field 'goodShare'", ImageView.class);
    target.goodCollect = Utils.findRequiredViewAsType(source, R.id.good_collect, "field 'goodCollect'", ImageView.class);
    target.goodTryRead = Utils.findRequiredViewAsType(source, R.id.good_try_read, "field 'goodTryRead'", TextView.class);
    target.good_buy_book = Utils.findRequiredViewAsType(source, R.id.good_buy_book, "field 'good_buy_book'", TextView.class);
    target.goodBuyBtn = Utils.findRequiredViewAsType(source, R.id.good_buy_btn, "field 'goodBuyBtn'", TextView.class);
    target.goodPubTime = Utils.findRequiredViewAsType(source, R.id.good_pub_time, "field 'goodPubTime'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.goodDirs = Utils.findRequiredViewAsType(source, R.id.good_dirs, "field 'goodDirs'", TextView.class);
    target.listZyDir = Utils.findRequiredViewAsType(source, R.id.list_zy_dir, "field 'listZyDir'", ItemListView.class);
    target.listZyDirTitle = Utils.findRequiredViewAsType(source, R.id.list_zy_dir_title, "field 'listZyDirTitle'", TextView.class);
    // After the constructor returns, every annotated field of the fragment holds a view, and
    // setData and the click wiring rely on that.
    target.good_btn_parent = Utils.findRequiredViewAsType(source, R.id.good_btn_parent, "field 'good_btn_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EBookDetailFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so an exception in the loop below
    // would still leave the binding marked as cleared.
    this.target = null;

    // Nulling each field lets the fragment outlive its view tree without keeping those views
    // reachable through it.
    target.goodImage = null;
    target.goodName = null;
    target.goodAuthorTag = null;
    target.goodAuthor = null;
    target.goodAbout = null;
    target.goodRecommend = null;
    target.goodRecommendParent = null;
    target.tabLine = null;
    target.goodIntro = null;
    target.goodNameTitle = null;
    target.goodNameValue = null;
    target.goodAuthorTitle = null;
    target.goodAuthorValue = null;
    target.goodPublisherTitle = null;
    target.goodPublisherValue = null;
    target.goodTimeTitle = null;
    target.goodTimeValue = null;
    target.goodDetailParent = null;
    target.back = null;
    target.goodShare = null;
    target.goodCollect = null;
    target.goodTryRead = null;
    target.good_buy_book = null;
    target.goodBuyBtn = null;
    target.goodPubTime = null;
    target.scrollView = null;
    target.goodDirs = null;
    target.listZyDir = null;
    target.listZyDirTitle = null;
    target.good_btn_parent = null;
  }
}
