/*
 * Lists GoodsInfo items in a RecyclerView, each row showing a cover, title, marketing text, trade
 * count, price and type icon. Calling setData replaces the list and refreshes it. Each row is
 * inflated by onCreateViewHolder, and its ViewHolder binds the views through ButterKnife and
 * records the cover's layout size. After that, onBindViewHolder fills the holder from the item at
 * its position and resizes the cover by type. It also wires a click that passes the row view and
 * position to the listener given to setOnItemClickListener.
 */
package com.galvirel.cjld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.GoodsInfo;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.List;

public class ZTDetailDirsAdapter extends RecyclerView.Adapter {
    private List<GoodsInfo> goods;
    private final Context context;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Null until set; the click handler reads it when the click happens, so a listener set after
     * binding still receives clicks, and clicks are ignored while it is null.
     */
    private OnItemClickListener itemClickListener;

    public ZTDetailDirsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsInfo> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_book_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) _holder;
        // The list is not null here, since getItemCount returns zero while it is null and no rows
        // are bound.
        GoodsInfo info = goods.get(position);
        viewHolder.bookName.setText(info.getTitle());
        // Only type 4 resizes the cover to 96 by 120 dp, converted to pixels for this screen;
        // other types get the layout's size, also in a recycled holder that was once type 4.
        if (info.getType() == 4) {
            // applyDimension multiplies dp by the screen density and the cast drops the fraction;
            // at density 2.0, 96 dp gives 192 px and 120 dp gives 240 px.
            int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, context.getResources().getDisplayMetrics());
            int dp1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, context.getResources().getDisplayMetrics());
            viewHolder.bookImage.getLayoutParams().height = dp1;
            viewHolder.bookImage.getLayoutParams().width = dp;
            viewHolder.bookImage.requestLayout();
        } else {
            viewHolder.bookImage.getLayoutParams().height = viewHolder.imageHeight;
            viewHolder.bookImage.getLayoutParams().width = viewHolder.imageWidth;
            viewHolder.bookImage.requestLayout();
        }
        ImageLoader.displayImage(info.getCover_url(), viewHolder.bookImage, ImageLoader.getRoundOptions());
        viewHolder.bookIntroduce.setText(info.getMarketing());
        // The trade count is joined to a fixed text suffix.
        viewHolder.bookBuyCount.setText(info.getTrade_count() + "人已购");
        // A price of exactly 0 shows a fixed label; any other price is the amount after a currency
        // sign.
        viewHolder.bookPrice.setText(info.getPrice() == 0 ? "免费" : "￥" + info.getPrice());
        viewHolder.bookPrice.setTextColor(Color.parseColor(info.getPrice() == 0 ? "#AE1600" : "#343434"));
        // A zero price also gets its own colour and a size of 13 instead of 15, in scaled pixels.
        viewHolder.bookPrice.setTextSize(info.getPrice() == 0 ? 13 : 15);
        viewHolder.book_tag.setImageResource(AppConfig.getBookTypeIconById(info.getType()));
        // The item is stored as the row's tag, so code holding only the view can get the item
        // back.
        viewHolder.rootView.setTag(info);
        // Each bind sets a new listener on the row, replacing the one from its previous item.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position passed on is the one captured when this row was bound.
                    itemClickListener.onItemClick(viewHolder.rootView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
        /**
         * The whole row view, used as the click target and tag holder.
         */
        private View rootView;
        /** The cover's size in the layout. */
        private final int imageWidth, imageHeight;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            // Binding has to come before the size reads below, because bookImage is set only by
            // this call.
            ButterKnife.bind(this, view);
            // Read once from the freshly inflated layout, before any bind resizes the cover, so
            // rows that are not type 4 can be put back to this size.
            imageWidth = bookImage.getLayoutParams().width;
            imageHeight = bookImage.getLayoutParams().height;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
