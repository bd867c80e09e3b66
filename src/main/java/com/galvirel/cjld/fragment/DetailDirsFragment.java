/*
 * Lists the directory entries of one GoodsInfo in a vertical RecyclerView and opens the reader at
 * a tapped entry. onActivityCreated creates the adapter and the click handling, so setData must
 * come after it. setData stores the GoodsInfo that the click handler reads, so it must also run
 * before any tap. A tap opens the reader when the item may be read or the entry allows free
 * reading. Otherwise it shows a toast asking the user to buy first.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.DetailDirsAdapter;
import com.galvirel.cjld.bean.GoodsInfo;

public class DetailDirsFragment extends BaseFragment{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GoodsInfo goodsInfo;
    private DetailDirsAdapter adapter;
    private int index;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new DetailDirsAdapter(getSelfContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelfContext()));
        adapter.setOnItemClickListener(new DetailDirsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each row's tag carries its own entry's GoodsInfo, and a row with no tag is
                // treated as readable.
                GoodsInfo info = (GoodsInfo) view.getTag();
                // Reading is allowed when the parent item's is_buy passes AppConfig.isCanRead, the
                // row has no info, or the entry's free_read is 1.
                if (AppConfig.isCanRead(goodsInfo.getIs_buy()) || info == null || info.getFree_read() == 1){
                    //阅读
                    AppConfig.startReadActivity(getSelfContext(),goodsInfo.getType(),goodsInfo.getGoods_id(),goodsInfo,position);
                }else{
                    showToast("请先购买");
                }
            }
        });
    }

    public void setData(GoodsInfo goodsInfo, int index){
        this.index = index;
        this.goodsInfo = goodsInfo;
        // The adapter gets the entry list from the GoodsInfo that was passed in, not from the one
        // stored earlier.
        adapter.setData(goodsInfo.getGoodsList());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_detail_dirs;
    }

}
