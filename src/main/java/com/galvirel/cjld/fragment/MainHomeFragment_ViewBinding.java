/*
 * Connects a MainHomeFragment to the views of its inflated layout and later disconnects it,
 * through Butter Knife's Unbinder. The constructor looks up each resource id under the given root
 * view and stores the result directly in a field of the fragment. Those fields must therefore be
 * visible to this class and have a type that the found view can be assigned to. unbind reverses
 * this by setting each of those fields to null and dropping its own link to the fragment, so it
 * works only once. Any field added to one method needs a matching line in the other.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.galvirel.cjld.widget.CustomViewPager;
import com.galvirel.cjld.widget.CycleIconPageIndicator;
import com.galvirel.cjld.widget.ItemGridView;
import com.galvirel.cjld.widget.ItemListView;
import com.galvirel.cjld.widget.VerticalRefreshLayout;

public class MainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being filled in; unbind sets it to null, and its second-call check reads
   * that null.
   */
  private MainHomeFragment target;

  /**
   * Runs on the UI thread after the layout is inflated, and source is the root that the ids are
   * searched under. Each lookup throws an exception quoting its description string, such as "field
   * 'homeHeadSearch'", when the id is absent or the view is of another class, so a layout missing
   * any of these ids stops binding at that line.
   */
  @UiThread
  public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
    this.target = target;

    target.homeHeadSearch = Utils.findRequiredViewAsType(source, R.id.home_head_search, "field 'homeHeadSearch'", ImageView.class);
    target.homeHeadScan = Utils.findRequiredViewAsType(source, R.id.home_head_scan, "field 'homeHeadScan'", ImageView.class);
    target.advViewpager = Utils.findRequiredViewAsType(source, R.id.adv_viewpager, "field 'advViewpager'", CustomViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CycleIconPageIndicator.class);
    target.homeExqSpeak = Utils.findRequiredViewAsType(source, R.id.home_exq_speak, "field 'homeExqSpeak'", RelativeLayout.class);
    target.homeSoundBook = Utils.findRequiredViewAsType(source, R.id.home_sound_book, "field 'homeSoundBook'", RelativeLayout.class);
    target.homeEbook = Utils.findRequiredViewAsType(source, R.id.home_ebook, "field 'homeEbook'", RelativeLayout.class);
    target.homeVideo = Utils.findRequiredViewAsType(source, R.id.home_video, "field 'homeVideo'", RelativeLayout.class);
    target.homeType = Utils.findRequiredViewAsType(source, R.id.home_type, "field 'homeType'", RelativeLayout.class);
    target.tab_jingjiang_iv = Utils.findRequiredViewAsType(source, R.id.tab_jingjiang_iv, "field 'tab_jingjiang_iv'", ImageView.class);
    target.tab_ebook_iv = Utils.findRequiredViewAsType(source, R.id.tab_ebook_iv, "field 'tab_ebook_iv'", ImageView.class);
    target.tab_video_iv = Utils.findRequiredViewAsType(source, R.id.tab_video_iv, "field 'tab_video_iv'", ImageView.class);
    target.tab_youshengshu_iv = Utils.findRequiredViewAsType(source, R.id.tab_youshengshu_iv, "field 'tab_youshengshu_iv'", ImageView.class);
    target.tab_type_iv = Utils.findRequiredViewAsType(source, R.id.tab_type_iv, "field 'tab_type_iv'", ImageView.class);
    // The line fields are taken with findRequiredView, so they stay plain View with no type check;
    // each is paired with a title layout and a list or grid for one section.
    target.lineExqSpeak = Utils.findRequiredView(source, R.id.line_exq_speak, "field 'lineExqSpeak'");
    target.listExpSpeak = Utils.findRequiredViewAsType(source, R.id.list_exp_speak, "field 'listExpSpeak'", ItemListView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", FrameLayout.class);
    target.titleExpSpeak = Utils.findRequiredViewAsType(source, R.id.title_exp_speak, "field 'titleExpSpeak'", RelativeLayout.class);

    // The audio book, ebook, video and zhuanti sections each repeat the same trio of line view,
    // title layout and content list.
    target.lineAudioBook = Utils.findRequiredView(source, R.id.line_audio_book, "field 'lineAudioBook'");
    target.titleAudioBook = Utils.findRequiredViewAsType(source, R.id.title_audio_book, "field 'titleAudioBook'", RelativeLayout.class);
    target.listAudioBook = Utils.findRequiredViewAsType(source, R.id.list_audio_book, "field 'listAudioBook'", ItemListView.class);

    target.lineEbook = Utils.findRequiredView(source, R.id.line_ebook, "field 'lineEbook'");
    target.titleEbook = Utils.findRequiredViewAsType(source, R.id.title_ebook, "field 'titleEbook'", RelativeLayout.class);
    // gridEbook is read from the id list_ebook, so the field name and the id name differ here;
    // renaming either one must keep this pairing.
    target.gridEbook = Utils.findRequiredViewAsType(source, R.id.list_ebook, "field 'gridEbook'", ItemGridView.class);

    target.lineVideo = Utils.findRequiredView(source, R.id.line_video, "field 'lineVideo'");
    target.titleVideo = Utils.findRequiredViewAsType(source, R.id.title_video, "field 'titleVideo'", RelativeLayout.class);
    target.listVideo = Utils.findRequiredViewAsType(source, R.id.list_video, "field 'listVideo'", ItemListView.class);

    target.lineZhuantiRecommend = Utils.findRequiredView(source, R.id.line_zhuanti_recommend, "field 'lineZhuantiRecommend'");
    target.titleZhuantiRecommend = Utils.findRequiredViewAsType(source, R.id.title_zhuanti_recommend, "field 'titleZhuantiRecommend'", RelativeLayout.class);
    target.listZhuantiRecommend = Utils.findRequiredViewAsType(source, R.id.list_zhuanti_recommend, "field 'listZhuantiRecommend'", ItemListView.class);

    // Besides its trio, the like section also binds changeLike, a TextView; gridTab and the five
    // ...All text views after it belong to no trio.
    target.lineLike = Utils.findRequiredView(source, R.id.line_like, "field 'lineLike'");
    target.changeLike = Utils.findRequiredViewAsType(source, R.id.change_like, "field 'changeLike'", TextView.class);
    target.titleLike = Utils.findRequiredViewAsType(source, R.id.title_like, "field 'titleLike'", RelativeLayout.class);
    target.listLike = Utils.findRequiredViewAsType(source, R.id.list_like, "field 'listLike'", ItemListView.class);
    target.gridTab = Utils.findRequiredViewAsType(source, R.id.grid_tab, "field 'gridTab'", ItemGridView.class);
    target.exqSpeakAll = Utils.findRequiredViewAsType(source, R.id.exq_speak_all, "field 'exqSpeakAll'", TextView.class);
    target.audioBookAll = Utils.findRequiredViewAsType(source, R.id.audio_book_all, "field 'audioBookAll'", TextView.class);
    target.ebookAll = Utils.findRequiredViewAsType(source, R.id.ebook_all, "field 'ebookAll'", TextView.class);
    target.videoAll = Utils.findRequiredViewAsType(source, R.id.video_all, "field 'videoAll'", TextView.class);
    target.zhuantiAll = Utils.findRequiredViewAsType(source, R.id.zhuanti_all, "field 'zhuantiAll'", TextView.class);

    // Each lookup is independent of the others, so their order only decides which missing id is
    // reported first.
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", RelativeLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", VerticalRefreshLayout.class);

    target.home_top_belt = Utils.findRequiredViewAsType(source, R.id.home_top_belt, "field 'home_top_belt'", ImageView.class);
    target.home_bottom_belt = Utils.findRequiredViewAsType(source, R.id.home_bottom_belt, "field 'home_bottom_belt'", ImageView.class);

    target.lineNewBook = Utils.findRequiredView(source, R.id.line_new_book, "field 'lineNewBook'");
    target.newBookAll = Utils.findRequiredViewAsType(source, R.id.new_book_all, "field 'newBookAll'", TextView.class);
    target.titleNewBook = Utils.findRequiredViewAsType(source, R.id.title_new_book, "field 'titleNewBook'", RelativeLayout.class);

    // The new book section uses a CustomViewPager, the same class as advViewpager, where the other
    // sections use a list.
    target.pagerNewBook = Utils.findRequiredViewAsType(source, R.id.pager_new_book, "field 'pagerNewBook'", CustomViewPager.class);
  }

  /**
   * The fragment is read into a local first, and this.target is cleared before the fields, so a
   * later call finds null and throws IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here, so the fragment keeps no reference to views
    // from a layout it no longer shows; a field left out would keep its old view reachable.
    target.homeHeadSearch = null;
    target.homeHeadScan = null;
    target.advViewpager = null;
    target.indicator = null;
    target.homeExqSpeak = null;
    target.homeSoundBook = null;
    target.homeEbook = null;
    target.homeVideo = null;
    target.homeType = null;
    target.tab_jingjiang_iv = null;
    target.tab_ebook_iv = null;
    target.tab_video_iv = null;
    target.tab_youshengshu_iv = null;
    target.tab_type_iv = null;
    target.lineExqSpeak = null;
    target.listExpSpeak = null;
    target.homeBanner = null;
    target.titleExpSpeak = null;

    target.lineAudioBook = null;
    target.titleAudioBook = null;
    target.listAudioBook = null;

    target.lineEbook = null;
    target.titleEbook = null;
    target.gridEbook = null;

    target.lineVideo = null;
    target.titleVideo = null;
    target.listVideo = null;

    target.lineZhuantiRecommend = null;
    target.titleZhuantiRecommend = null;
    target.listZhuantiRecommend = null;

    target.lineLike = null;
    target.changeLike = null;
    target.titleLike = null;
    target.listLike = null;
    target.gridTab = null;
    target.exqSpeakAll = null;
    target.audioBookAll = null;
    target.ebookAll = null;
    target.videoAll = null;
    target.zhuantiAll = null;

    target.homeSearch = null;
    target.pullToRefresh = null;

    target.home_top_belt = null;
    target.home_bottom_belt = null;

    target.lineNewBook = null;
    target.newBookAll = null;
    target.titleNewBook = null;

    target.pagerNewBook = null;
  }
}
