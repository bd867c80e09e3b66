/*
 * Supplies a list view with ItemDataBean rows, each showing a title, rounded cover, marketing
 * text, buyer count and price. setData replaces the whole list and triggers a redraw. getView
 * recycles inflated rows via a tag-stored ViewHolder and refills all five views for the current
 * position.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.List;

public class MainAudioBookAdapter extends BaseAdapter {

  private final Context context;

  private List<ItemDataBean> items;

  public MainAudioBookAdapter(Context context) {
    this.context = context;
  }

  /**
   * Keeps the caller's list object itself, and null means zero rows.
   */
  public void setData(List<ItemDataBean> items) {
    this.items = items;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public ItemDataBean getItem(int i) {
    return items.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder holder;
    // A null view means nothing to recycle, so a row is inflated and its holder tagged. Otherwise
    // the tagged holder is reused.
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_list_book, viewGroup, false);
      holder = new ViewHolder(view);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    ItemDataBean itemDataBean = items.get(i);
    holder.bookName.setText(itemDataBean.getTitle());
    ImageLoader.displayImage(itemDataBean.getCover_url(), holder.bookImage, ImageLoader.getRoundOptions());
    // Unlike the author shown by the other item_list_book adapter, this line shows the item's
    // marketing text.
    holder.bookIntroduce.setText(itemDataBean.getMarketing());
    holder.bookBuyCount.setText(itemDataBean.getTrade_count() + "人已购");
    // A price of 0 shows the fixed label at 13 in #AE1600; a price of 9 shows "￥9" at 15 in
    // #343434. All three properties are always reset so a recycled row keeps no earlier styling.
    holder.bookPrice.setText(itemDataBean.getPrice() == 0 ? "免费" : "￥" + itemDataBean.getPrice());
    holder.bookPrice.setTextColor(Color.parseColor(itemDataBean.getPrice() == 0 ? "#AE1600" : "#343434"));
    holder.bookPrice.setTextSize(itemDataBean.getPrice() == 0 ? 13 : 15);
    return view;
  }

  static class ViewHolder {
    @BindView(R.id.book_image)
    ImageView bookImage;
    @BindView(R.id.book_name)
    TextView bookName;
    @BindView(R.id.book_introduce)
    TextView bookIntroduce;
    @BindView(R.id.book_buy_count)
    TextView bookBuyCount;
    @BindView(R.id.book_price)
    TextView bookPrice;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
