/*
 * RecyclerView adapter for a goods directory, one row per GoodsInfo with title, shelf time, play
 * statistics and a price view. setData stores the caller's list and redraws everything.
 * onBindViewHolder fills a row and wires a click that reports the row view and position to the
 * optional OnItemClickListener. The listener can be set before or after the data, because each
 * click reads the field when it fires.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.GoodsInfo;
import com.galvirel.cjld.util.DisplayUtils;

import java.util.List;

public class DetailDirsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list, held directly; null means zero items.
     */
    private List<GoodsInfo> goods;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public DetailDirsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsInfo> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_dirs, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        GoodsInfo goodsInfo = goods.get(position);
        // The try-listen drawable is passed only when free_read equals 1; any other value passes
        // 0.
        DisplayUtils.setCompoundDrawables(holder.bookName,goodsInfo.getFree_read()==1?R.drawable.ic_try_listen:0,5);
        holder.bookName.setText(goodsInfo.getTitle());
        // Shelf time is cut to at most its first 10 characters. A 19-character value keeps 10, a
        // 7-character one stays whole, and null or empty shows an empty string.
        holder.book_online_time.setText(TextUtils.isEmpty(goodsInfo.getShelf_time())?"":goodsInfo.getShelf_time().substring(0, goodsInfo.getShelf_time().length() > 10 ? 10 : goodsInfo.getShelf_time().length()));
        // Play time is multiplied by 1000L so the product is computed as a long, e.g. 90 becomes
        // 90000, before DisplayUtils.convertHMS formats it.
        holder.bookCount.setText("播放量：" + goodsInfo.getPlay_count() + "  时长：" + DisplayUtils.convertHMS(goodsInfo.getPlay_time() * 1000L));
        holder.bookPrice.setText(goodsInfo.getPrice()==0?"免费":"￥" + goodsInfo.getPrice());
        holder.bookPrice.setTextColor(Color.parseColor(goodsInfo.getPrice()==0?"#AE1600":"#343434"));
        holder.bookPrice.setTextSize(goodsInfo.getPrice()==0?13:15);
        // Price text and style are set above, but in this adapter the view is always hidden.
        holder.bookPrice.setVisibility(View.GONE);
        // The GoodsInfo is stored as the row tag, so code that receives the clicked view can read
        // the item from it.
        holder.rootView.setTag(goodsInfo);
        // Each bind installs a fresh listener that replaces the one from the row's previous
        // position. It reports the position this bind was called with.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.rootView,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.book_name)
        TextView bookName;

        @BindView(R.id.book_online_time)
        TextView book_online_time;

        @BindView(R.id.book_count)
        TextView bookCount;
        @BindView(R.id.book_price)
        TextView bookPrice;
        /**
         * The whole row view, used as the click target and tag holder.
         */
        private View rootView;

        ViewHolder(View view) {
            super(view);
            this.rootView=view;
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
