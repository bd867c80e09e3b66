/*
 * Connects HomePageFragment's view fields to the views of its inflated layout, and later
 * disconnects them. The constructor looks up each id in source, checks its type and writes the
 * view straight into the fragment. This works because those fields are package-private and this
 * class is in the same package. unbind then nulls the same sixteen fields and drops the target, so
 * one instance binds once and unbinds once.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind, which uses the
   * null to detect a second call.
   */
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name goes into that error message, so a layout missing any of
    // these ids fails here rather than at first use.
    target.homepageSetting = Utils.findRequiredViewAsType(source, R.id.homepage_setting, "field 'homepageSetting'", TextView.class);
    target.homepageTitleFrame = Utils.findRequiredViewAsType(source, R.id.homepage_title_frame, "field 'homepageTitleFrame'", FrameLayout.class);
    target.homepageAvatar = Utils.findRequiredViewAsType(source, R.id.homepage_avatar, "field 'homepageAvatar'", CircleImageView.class);
    target.homepageNickname = Utils.findRequiredViewAsType(source, R.id.homepage_nickname, "field 'homepageNickname'", TextView.class);
    target.homepageOrderNum = Utils.findRequiredViewAsType(source, R.id.homepage_order_num, "field 'homepageOrderNum'", TextView.class);
    target.homepageOrderNumExplain = Utils.findRequiredViewAsType(source, R.id.homepage_order_num_explain, "field 'homepageOrderNumExplain'", TextView.class);
    target.homepageOrder = Utils.findRequiredViewAsType(source, R.id.homepage_order, "field 'homepageOrder'", RelativeLayout.class);
    target.homepageCollectNum = Utils.findRequiredViewAsType(source, R.id.homepage_collect_num, "field 'homepageCollectNum'", TextView.class);
    target.homepageCollectNumExplain = Utils.findRequiredViewAsType(source, R.id.homepage_collect_num_explain, "field 'homepageCollectNumExplain'", TextView.class);
    target.homepageCollect = Utils.findRequiredViewAsType(source, R.id.homepage_collect, "field 'homepageCollect'", RelativeLayout.class);
    target.homepageStore = Utils.findRequiredViewAsType(source, R.id.homepage_store, "field 'homepageStore'", TextView.class);
    target.homepageFeedback = Utils.findRequiredViewAsType(source, R.id.homepage_feedback, "field 'homepageFeedback'", TextView.class);
    target.homepageAbout = Utils.findRequiredViewAsType(source, R.id.homepage_about, "field 'homepageAbout'", TextView.class);
    target.homepage_message = Utils.findRequiredViewAsType(source, R.id.homepage_message, "field 'homepage_message'", TextView.class);
    target.homepage_p = Utils.findRequiredViewAsType(source, R.id.homepage_p, "field 'homepage_p'", TextView.class);
    target.user_p = Utils.findRequiredViewAsType(source, R.id.user_p, "field 'user_p'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homepageSetting = null;
    target.homepageTitleFrame = null;
    target.homepageAvatar = null;
    target.homepageNickname = null;
    target.homepageOrderNum = null;
    target.homepageOrderNumExplain = null;
    target.homepageOrder = null;
    target.homepageCollectNum = null;
    target.homepageCollectNumExplain = null;
    target.homepageCollect = null;
    target.homepageStore = null;
    target.homepageFeedback = null;
    target.homepageAbout = null;
    target.homepage_message = null;
    target.homepage_p = null;
    target.user_p = null;

  }
}
