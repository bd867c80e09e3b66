/*
 * Supplies a list view with order rows, one per OrderListBean.RowsBean. Callers append pages with
 * addData and empty the list with clearData. Both then notify the view, which calls getCount and
 * getView again. getView reuses row views through a ViewHolder kept in the view's tag, so the
 * child lookups run once per inflated row rather than once per bind.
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
import com.galvirel.cjld.bean.OrderListBean;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EBookOrderListAdapter extends BaseAdapter {

  private final Context context;
  /**
   * Stays null until the first addData, and getCount treats null as zero rows.
   */
  private ArrayList<OrderListBean.RowsBean> books;

  public EBookOrderListAdapter(Context context) {
    this.context = context;

  }

  public void clearData() {
    if (books != null) {
      books.clear();
    }
    notifyDataSetChanged();
  }

  /**
   * Appends rather than replaces, so a full refresh needs clearData first. The list must be
   * non-null, because ArrayList.addAll throws on null.
   */
  public void addData(List<OrderListBean.RowsBean> list) {
    if (books == null) {
      books = new ArrayList<>();
    }
    books.addAll(list);
    this.notifyDataSetChanged();
  }

  @Override public int getCount() {
    return books == null ? 0 : books.size();
  }

  /**
   * Valid only for positions 0 to getCount() - 1, and only after some data has been added.
   */
  @Override public OrderListBean.RowsBean getItem(int i) {
    return books.get(i);
  }

  @Override public long getItemId(int i) {
    return i;
  }

  @Override public View getView(int i, View convertView, ViewGroup viewGroup) {
    ViewHolder holder;
    // A null convertView means there is no recycled row, so one is inflated and its holder is
    // stored in the tag. Otherwise the holder stored earlier is reused.
    if (convertView == null) {
      convertView =
          LayoutInflater.from(context).inflate(R.layout.item_ebook_order, viewGroup, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    OrderListBean.RowsBean goodsInfo = books.get(i);

    ImageLoader.displayImage(goodsInfo.getCover_url(), holder.bookImage, ImageLoader.getOptions());
    holder.bookName.setText(goodsInfo.getTitle());

    // A fee of 0 shows the fixed label at size 13 in #AE1600; any other fee, for example 12, shows
    // "￥12" at size 15 in #343434. All three properties are set in both cases because a recycled
    // row keeps whatever the previous item set.
    holder.bookPrice.setText(goodsInfo.getPay_fee() == 0 ? "免费" : "￥" + goodsInfo.getPay_fee());
    holder.bookPrice.setTextColor(Color.parseColor(goodsInfo.getPay_fee() == 0 ? "#AE1600" : "#343434"));
    holder.bookPrice.setTextSize(goodsInfo.getPay_fee() == 0 ?13:15);

    holder.order_id.setText("订单编号："+goodsInfo.getOrder_no());
    holder.buy_time.setText(goodsInfo.getCreate_time());
    return convertView;
  }

  static class ViewHolder {
    @BindView(R.id.book_image) ImageView bookImage;
    @BindView(R.id.book_name) TextView bookName;
    @BindView(R.id.book_price) TextView bookPrice;
    @BindView(R.id.order_id) TextView order_id;
    @BindView(R.id.buy_time) TextView buy_time;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
