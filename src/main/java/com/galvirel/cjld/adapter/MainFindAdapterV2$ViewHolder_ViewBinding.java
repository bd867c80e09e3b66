/*
 * ButterKnife binding for MainFindAdapterV2.ViewHolder. The constructor resolves the image, title,
 * web content and author views by id, and unbind clears them again.
 */
package com.galvirel.cjld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class MainFindAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private MainFindAdapterV2.ViewHolder target;

  @UiThread
  public MainFindAdapterV2$ViewHolder_ViewBinding(MainFindAdapterV2.ViewHolder target, View source) {
    this.target = target;

    // findImage must be an AppCompatImageView. As with the other lookups, a missing id or a
    // different class throws, and the quoted field name goes into the error.
    target.findImage = Utils.findRequiredViewAsType(source, R.id.find_image, "field 'findImage'", AppCompatImageView.class);
    target.findTitle = Utils.findRequiredViewAsType(source, R.id.find_title, "field 'findTitle'", TextView.class);
    target.findContent = Utils.findRequiredViewAsType(source, R.id.find_content, "field 'findContent'", WebView.class);
    target.find_author = Utils.findRequiredViewAsType(source, R.id.find_author, "field 'find_author'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFindAdapterV2.ViewHolder target = this.target;
    // Only the first unbind succeeds, and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findImage = null;
    target.findTitle = null;
    target.findContent = null;
    target.find_author = null;
  }
}
