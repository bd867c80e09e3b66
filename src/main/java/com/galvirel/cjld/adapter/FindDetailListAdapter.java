/*
 * Supplies a list view with the books of one subject, one SubjectInfoBean per row. setData swaps
 * in a whole new list and triggers a redraw. getView reuses rows through a tag-stored ViewHolder
 * and fills in the title, rounded cover, author, buyer count and price for the given position.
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
import com.galvirel.cjld.bean.SubjectInfoModel;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.List;

public class FindDetailListAdapter extends BaseAdapter {

  private final Context context;

  /**
   * Holds the caller's own list object, not a copy, and null means no rows.
   */
  private List<SubjectInfoModel.SubjectInfoBean> subjectInfos;

  public FindDetailListAdapter(Context context) {
    this.context = context;
  }

  @Override public int getCount() {
    return subjectInfos == null ? 0 : subjectInfos.size();
  }

  @Override public SubjectInfoModel.SubjectInfoBean getItem(int i) {
    return subjectInfos.get(i);
  }

  @Override public long getItemId(int i) {
    return i;
  }

  @Override public View getView(int i, View convertView, ViewGroup viewGroup) {
    ViewHolder holder;
    // Inflate and tag a holder only for a fresh row; a recycled row brings its holder in the tag.
    if (convertView == null) {
      convertView =
          LayoutInflater.from(context).inflate(R.layout.item_list_book, viewGroup, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    SubjectInfoModel.SubjectInfoBean bean = subjectInfos.get(i);
    holder.bookName.setText(bean.getTitle());
    ImageLoader.displayImage(bean.getCover_url(), holder.bookImage, ImageLoader.getRoundOptions());
    holder.bookIntroduce.setText(bean.getAuthor());
    // The trade count is placed in front of a fixed suffix, so a count of 5 reads "5人已购".
    holder.bookBuyCount.setText(bean.getTrade_count() + "人已购");
    // A price of 0 uses the fixed label, smaller text (13) and color #AE1600. Otherwise, for
    // example with a price of 8, it shows "￥8" at 15 in #343434. Both branches set every property
    // so recycled rows do not keep stale styling.
    holder.bookPrice.setText(bean.getPrice() == 0 ? "免费" : "￥" + bean.getPrice());
    holder.bookPrice.setTextColor(Color.parseColor(bean.getPrice() == 0 ? "#AE1600" : "#343434"));
    holder.bookPrice.setTextSize(bean.getPrice() == 0 ? 13 : 15);
    return convertView;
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

  /**
   * Replaces the list instead of appending. Later changes to the same list object reach the view
   * only after another notifyDataSetChanged, and passing null shows no rows.
   */
  public void setData(List<SubjectInfoModel.SubjectInfoBean> subjectInfos) {
    this.subjectInfos = subjectInfos;
    this.notifyDataSetChanged();
  }
}
