/*
 * Feeds a ViewPager with article pages. addData appends items. instantiateItem inflates a page,
 * fills its cover, title, author and HTML remark, then tags the whole page with its bean and
 * attaches the click listener given at construction. destroyItem removes the page again.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MainFindAdapterV2 extends PagerAdapter {

  private List<ItemDataBean> items = new ArrayList<>();
  private View.OnClickListener clickListener;
  private Context context;

  public MainFindAdapterV2(Context context, View.OnClickListener clickListener) {
    this.context = context;
    this.clickListener = clickListener;
  }

  /**
   * Only appends: existing items stay, so adding the same list twice shows it twice.
   */
  public void addData(List<ItemDataBean> list, boolean isClose) {
    items.addAll(list);
    notifyDataSetChanged();
  }

  public ItemDataBean getItemByPosition(int position) {
    if(items == null)return null;
    // Throws for a position outside the list.
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_main_find_v2, container, false);
    ViewHolder holder = new ViewHolder(view);
    ItemDataBean bean = items.get(position);
    ImageLoader.displayImage(bean.getCover_url(), holder.findImage, ImageLoader.getOptions());
    holder.findTitle.setText(bean.getTitle());
		holder.find_author.setText(bean.getAuthor());
    // The remark is rendered as UTF-8 HTML in the WebView with no base URL.
    holder.findContent.loadDataWithBaseURL(null, bean.getRemark(), "text/html", "UTF-8", null);
    // The whole page carries its bean as the tag, so the click listener gets the page view and can
    // read the item from it. A null listener leaves the pages without one.
    view.setTag(bean);
		if(clickListener != null){
			view.setOnClickListener(clickListener);
		}
    container.addView(view);
    return view;
  }

  static class ViewHolder {
    @BindView(R.id.find_image)
    AppCompatImageView findImage;
    @BindView(R.id.find_title)
    TextView findTitle;
		@BindView(R.id.find_author)
		TextView find_author;
    @BindView(R.id.find_content)
    WebView findContent;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
