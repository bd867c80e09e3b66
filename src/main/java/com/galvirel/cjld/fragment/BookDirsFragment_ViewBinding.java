/*
 * ButterKnife binder that fills BookDirsFragment's WebView field from the root view and clears it
 * on unbind.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class BookDirsFragment_ViewBinding implements Unbinder {
  private BookDirsFragment target;

  @UiThread
  public BookDirsFragment_ViewBinding(BookDirsFragment target, View source) {
    this.target = target;

    // Throws if R.id.webView is missing from source or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDirsFragment target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
