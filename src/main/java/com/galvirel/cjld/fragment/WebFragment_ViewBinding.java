/*
 * Butter Knife binding for WebFragment. It stores the WebView, progress bar, title and share
 * button in the fragment's fields, and wires four buttons to the fragment's click methods through
 * debouncing listeners. It keeps each clicked view so that unbind can remove its listener and
 * clear the references.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View backButtonView;
  private View closeButtonView;
  private View refreshButtonView;
  private View shareButtonView;

  @UiThread
  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    View view;
    target.webVi = Utils.findRequiredViewAsType(source, R.id.webVi, "field 'webVi'", WebView.class);
    target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.webView_progressBar, "field 'webViewProgressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The share button is both a bound field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.imgBtn_share, "field 'imgBtnShare' and method 'clickImgBtnShare'");
    target.imgBtnShare = Utils.castView(view, R.id.imgBtn_share, "field 'imgBtnShare'", ImageButton.class);
    shareButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImgBtnShare(p0);
      }
    });
    // Back, close and refresh have no fields; they are looked up only to attach click handlers.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'clickImgBtnBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImgBtnBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_close, "method 'clickImgBtnClose'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImgBtnClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_refresh, "method 'clickImgBtnRefresh'");
    refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImgBtnRefresh(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // As with other bindings, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webVi = null;
    target.webViewProgressBar = null;
    target.tvTitle = null;
    target.imgBtnShare = null;

    // Removing the listeners stops the buttons from calling into the fragment after unbind.
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
  }
}
