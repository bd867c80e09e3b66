/*
 * Fills the detail fragment's two WebViews and its parent layout from the inflated layout, and
 * nulls them on unbind. Each lookup in the constructor fails if the id is missing under the source
 * view or the view has the wrong type. unbind may run only once for each binding object.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class DetailInfoFragment_ViewBinding implements Unbinder {
  private DetailInfoFragment target;

  @UiThread
  public DetailInfoFragment_ViewBinding(DetailInfoFragment target, View source) {
    this.target = target;

    target.goodIntro = Utils.findRequiredViewAsType(source, R.id.good_intro, "field 'goodIntro'", WebView.class);
    target.goodRecommend = Utils.findRequiredViewAsType(source, R.id.good_recommend, "field 'goodRecommend'", WebView.class);
    // The parent layout is bound here even though setData uses only the two WebViews.
    target.goodDetailParent = Utils.findRequiredViewAsType(source, R.id.good_detail_parent, "field 'goodDetailParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailInfoFragment target = this.target;
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodIntro = null;
    target.goodRecommend = null;
    target.goodDetailParent = null;
  }
}
