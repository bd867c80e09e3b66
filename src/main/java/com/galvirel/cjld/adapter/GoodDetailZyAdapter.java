/*
 * Supplies a list view with GoodsInfo rows that show a title, rounded cover, author, buyer count
 * and a type icon. setData swaps in a whole list and triggers a redraw. getView reuses inflated
 * rows through a tag-stored ViewHolder and rewrites every view for the current position.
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
import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.bean.GoodsInfo;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.List;

public class GoodDetailZyAdapter extends BaseAdapter {

  private final Context context;

  private List<GoodsInfo> goods;

  public GoodDetailZyAdapter(Context context) {
    this.context = context;
  }

  /**
   * Keeps the caller's list object, not a copy, and null yields zero rows through getCount.
   */
  public void setData(List<GoodsInfo> goods) {
    this.goods = goods;
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return goods == null ? 0 : goods.size();
  }

  @Override
  public GoodsInfo getItem(int i) {
    return goods.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder holder;
    // The holder is created and tagged only when a fresh row is inflated; recycled rows bring
    // theirs in the tag.
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_list_book_tag, viewGroup, false);
      holder = new ViewHolder(view);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    GoodsInfo goodsInfo = goods.get(i);
    holder.bookName.setText(goodsInfo.getTitle());
    ImageLoader.displayImage(goodsInfo.getCover_url(), holder.bookImage, ImageLoader.getRoundOptions());
    holder.bookIntroduce.setText(goodsInfo.getAuthor());
    // A trade count of 3 reads "3人已购".
    holder.bookBuyCount.setText(goodsInfo.getTrade_count() + "人已购");
    // A price of 0 selects the fixed label, size 13 and #AE1600; any other price, for example 6,
    // gives "￥6" at 15 in #343434.
    holder.bookPrice.setText(goodsInfo.getPrice() == 0 ? "免费" : "￥" + goodsInfo.getPrice());
    holder.bookPrice.setTextColor(Color.parseColor(goodsInfo.getPrice() == 0 ? "#AE1600" : "#343434"));
    holder.bookPrice.setTextSize(goodsInfo.getPrice() == 0 ? 13 : 15);
    // The price view is set to GONE on every bind, so the price text above is not displayed in
    // these rows.
    holder.bookPrice.setVisibility(View.GONE);
    // The icon comes from AppConfig by type id. Setting it on each bind replaces the icon left
    // over in a recycled row.
    holder.book_tag.setImageResource(AppConfig.getBookTypeIconById(goodsInfo.getType()));
    return view;
  }

  /**
   * Declares the bindings for item_list_book_tag; getView keeps its rows in it.
   */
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
    @BindView(R.id.book_tag)
    ImageView book_tag;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
