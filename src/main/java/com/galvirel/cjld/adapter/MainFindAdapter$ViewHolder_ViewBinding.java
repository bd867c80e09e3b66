/*
 * ButterKnife binding for MainFindAdapter.ViewHolder. The constructor resolves eight views of a
 * page by id: the image, title, web content, detail, share, collect icon, collect label and
 * collect container. unbind sets all of them back to null.
 */
package com.galvirel.cjld.adapter;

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

public class MainFindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainFindAdapter.ViewHolder target;

  @UiThread
  public MainFindAdapter$ViewHolder_ViewBinding(MainFindAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name appears in the error.
    target.findImage = Utils.findRequiredViewAsType(source, R.id.find_image, "field 'findImage'", ImageView.class);
    target.findTitle = Utils.findRequiredViewAsType(source, R.id.find_title, "field 'findTitle'", TextView.class);
    // find_content has to be a WebView, because the adapter loads HTML into it.
    target.findContent = Utils.findRequiredViewAsType(source, R.id.find_content, "field 'findContent'", WebView.class);
    target.findDetail = Utils.findRequiredViewAsType(source, R.id.find_detail, "field 'findDetail'", TextView.class);
    target.findShare = Utils.findRequiredViewAsType(source, R.id.find_share, "field 'findShare'", TextView.class);
    target.findCollectIcon = Utils.findRequiredViewAsType(source, R.id.find_collect_icon, "field 'findCollectIcon'", ImageView.class);
    target.findCollectTv = Utils.findRequiredViewAsType(source, R.id.find_collect_tv, "field 'findCollectTv'", TextView.class);
    target.findCollect = Utils.findRequiredViewAsType(source, R.id.find_collect, "field 'findCollect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFindAdapter.ViewHolder target = this.target;
    // unbind can run only once, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findImage = null;
    target.findTitle = null;
    target.findContent = null;
    target.findDetail = null;
    target.findShare = null;
    target.findCollectIcon = null;
    target.findCollectTv = null;
    target.findCollect = null;
  }
}
