/*
 * Shows a ViewPager of banner images whose list gets padded at both ends so that paging can wrap
 * around. setData pads the list and refreshes the pager. instantiateItem inflates one page per
 * entry and loads its image through ImageLoader, and destroyItem removes that page again.
 * getItemPosition makes the pager rebuild every page after each data change.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.MainBannerBean;
import com.galvirel.cjld.manager.ImageLoader;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.List;

public class MainBannerAdapter extends PagerAdapter implements IconPagerAdapter {
  private final Context context;
  private List<MainBannerBean.BannerBean> bannerList;

  public MainBannerAdapter(Context context) {
    this.context = context;
  }

  /**
   * Keeps and changes the caller's list itself, and the list must not be empty. Example: [A,B,C]
   * becomes [C,A,B,C,A], while a single [A] stays as it is.
   */
  public void setData(List<MainBannerBean.BannerBean> list) {
    int tempSize = list.size();
    // Read before any insertion, so it is still the original last item.
    MainBannerBean.BannerBean itemDataBean = list.get(list.size() - 1);
    if (tempSize == 1) {
      bannerList = list;
    } else {
      // wrap around: append the first item and prepend the last one
      bannerList = list;
      // The append comes before the insert at 0, because after the insert get(0) would return the
      // prepended last item.
      bannerList.add(list.get(0));
      bannerList.add(0, itemDataBean);
    }
    notifyDataSetChanged();
  }

  public MainBannerBean.BannerBean getItemByPosition(int position) {
    if(bannerList == null || bannerList.size() == 0)return  null;
    return bannerList.get(position);
  }

  @Override
  public int getCount() {
    return bannerList == null ? 0 : bannerList.size();
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_main_banner, container, false);
    ImageView imageView = view.findViewById(R.id.image);
    // The resize suffix is passed to ImageLoader together with the image URL.
    ImageLoader.displayImage(bannerList.get(position).getAdv_img(),
        "?x-oss-process=image/resize,p_100", imageView, ImageLoader.getDisplayOptions());
    container.addView(view);
    return view;
  }

  @Override
  public int getIconResId(int index) {
    // Every index gets the same icon for the page indicator.
    return R.drawable.ic_index_cycle;
  }

  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }
}
