/*
 * Feeds a ViewPager with article pages built from ItemDataBean items. addData appends to the held
 * list. instantiateItem inflates a page and fills its image, title and HTML intro. It then tags
 * the share, detail and collect views with the bean and hooks all three to the one click listener
 * given at construction. destroyItem removes the page from the container.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MainFindAdapter extends PagerAdapter {

  /**
   * Starts empty and is only ever appended to.
   */
  private List<ItemDataBean> items = new ArrayList<>();
  /**
   * The same listener serves the share, collect and detail views of every page.
   */
  private View.OnClickListener clickListener;
  private Context context;

  public MainFindAdapter(Context context, View.OnClickListener clickListener) {
    this.context = context;
    this.clickListener = clickListener;
  }

  /**
   * Appends to the items already held. When isClose is set and the total is more than one, the
   * first item is added again at the end; each call with isClose adds another copy. Example: [A,B]
   * becomes [A,B,A].
   */
  public void addData(List<ItemDataBean> list, boolean isClose) {
    items.addAll(list);
    if (items.size() > 1 && isClose) {
      items.add(items.get(0));
    }
    notifyDataSetChanged();
  }

  public ItemDataBean getItemByPosition(int position) {
    if(items == null)return null;
    // Throws when the position is outside the list.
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
    View view = LayoutInflater.from(context).inflate(R.layout.item_main_find, container, false);
    ViewHolder holder = new ViewHolder(view);
    // The position indexes items directly, so a copy that addData appended shows the same bean as
    // the first page.
    ItemDataBean bean = items.get(position);
    ImageLoader.displayImage(bean.getCover_url(), holder.findImage, ImageLoader.getOptions());
    holder.findTitle.setText(bean.getTitle());
    // The intro is rendered as UTF-8 HTML, and the null base URL leaves no base page set.
    holder.findContent.loadDataWithBaseURL(null, bean.getIntro(), "text/html", "UTF-8", null);
    // Share and detail get the bean as their plain tag plus a true flag keyed by their own id,
    // while collect gets only the bean. A handler can therefore tell them apart by view id or by
    // that key.
    holder.findShare.setTag(bean);
    holder.findShare.setTag(R.id.find_share, true);
    holder.findCollect.setTag(bean);
    holder.findDetail.setTag(bean);
    holder.findDetail.setTag(R.id.find_detail, true);
    // The icon is selected when collect is nonzero: a value of 1 selects it and 0 does not.
    holder.findCollectIcon.setSelected(bean.getCollect() != 0);
    holder.findShare.setOnClickListener(clickListener);
    holder.findCollect.setOnClickListener(clickListener);
    holder.findDetail.setOnClickListener(clickListener);
    container.addView(view);
    return view;
  }

  static class ViewHolder {
    @BindView(R.id.find_image)
    ImageView findImage;
    @BindView(R.id.find_title)
    TextView findTitle;
    @BindView(R.id.find_content)
    WebView findContent;
    @BindView(R.id.find_detail)
    TextView findDetail;
    @BindView(R.id.find_share)
    TextView findShare;
    @BindView(R.id.find_collect_icon)
    ImageView findCollectIcon;
    @BindView(R.id.find_collect_tv)
    TextView findCollectTv;
    @BindView(R.id.find_collect)
    LinearLayout findCollect;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
