/*
 * Supplies a list view with subject rows. Each row shows a cover image and a vertical list of one
 * text line per book in that subject. Data grows through addData and is emptied by clearData, and
 * both trigger a redraw. getView reuses inflated rows via a tag-stored ViewHolder, but it rebuilds
 * the book lines on every bind.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvirel.cjld.R;
import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.bean.SubjectListBean;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FindAdapter extends BaseAdapter {

  private final Context context;

  /**
   * Null until the first addData, and getCount reports 0 until then.
   */
  List<SubjectListBean.RowsBean> subjects;

  public FindAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getCount() {
    return subjects == null ? 0 : subjects.size();
  }

  @Override
  public SubjectListBean.RowsBean getItem(int i) {
    return subjects.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View convertView, ViewGroup viewGroup) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_find, viewGroup, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    SubjectListBean.RowsBean rowsBean = subjects.get(i);
    ImageLoader.displayImage(rowsBean.getCover_url(), holder.findImage, ImageLoader.getOptions());

    // A recycled row still holds the previous subject's book lines, so they are removed before
    // this subject's lines are added.
    holder.bookList.removeAllViews();
    List<SubjectListBean.RowsBean.GoodsListBean> goodsList = rowsBean.getGoodsList();
    // A null or empty goods list leaves the container empty, so only the cover shows.
    if (goodsList != null && goodsList.size() > 0) {
      for (SubjectListBean.RowsBean.GoodsListBean goodsListBean : goodsList) {
        TextView inflate =
            (TextView) LayoutInflater.from(context)
                .inflate(R.layout.item_find_book, holder.bookList, false);
        // The separator and author are appended only when the author is non-empty, so an absent
        // author leaves no trailing separator.
        String author = "";
        if (!TextUtils.isEmpty(goodsListBean.getAuthor())) {
          author = "·" + goodsListBean.getAuthor();
        }
        // For title "T", type label "L" and author "B" the line reads "T L·B". Without an author
        // it reads "T L".
        inflate.setText(goodsListBean.getTitle() + " " + AppConfig.getBookTypeStrById(goodsListBean.getType()) + author);
        holder.bookList.addView(inflate);
      }
    }

    return convertView;
  }

  static class ViewHolder {
    @BindView(R.id.find_image)
    ImageView findImage;
    @BindView(R.id.book_list)
    LinearLayout bookList;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  public void clearData() {
    if (subjects != null) {
      subjects.clear();
    }
    notifyDataSetChanged();
  }

  /**
   * Appends to existing rows. The argument must be non-null, since addAll throws on null.
   */
  public void addData(List<SubjectListBean.RowsBean> list) {
    if (subjects == null) {
      subjects = new ArrayList<>();
    }
    subjects.addAll(list);
    this.notifyDataSetChanged();
  }
}
