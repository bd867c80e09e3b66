/*
 * Shows the children of a topic item in a vertical RecyclerView. Tapping a row opens the detail
 * screen chosen by AppConfig for that child's id and type.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.ZTDetailDirsAdapter;
import com.galvirel.cjld.bean.GoodsInfo;

/**
 * 专题 -详情-音频列表
 */
public class ZTDetailDirsFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GoodsInfo goodsInfo;
    private ZTDetailDirsAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_detail_dirs;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ZTDetailDirsAdapter(getSelfContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelfContext()));
        adapter.setOnItemClickListener(new ZTDetailDirsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The row's GoodsInfo is read from the item view's tag, so the adapter must set
                // that tag for each row.
                GoodsInfo goodsInfo = (GoodsInfo) itemView.getTag();
                AppConfig.startDetailActivityByType(getSelfContext(), goodsInfo.getGoods_id(), goodsInfo.getType());//跳详情
            }
        });
    }

    /**
     * Must be called after onActivityCreated, because the adapter is created there and is null
     * before.
     */
    public void setData(GoodsInfo data) {
        this.goodsInfo = data;
        adapter.setData(data.getGoodsList());
    }
}
