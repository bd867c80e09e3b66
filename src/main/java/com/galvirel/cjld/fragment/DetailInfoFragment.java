/*
 * Shows two HTML texts of a GoodsInfo in two WebViews: its content in the intro view and its intro
 * in the recommend view. setData may be called only after the views have been bound.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.bean.GoodsInfo;

public class DetailInfoFragment extends BaseFragment {

    @BindView(R.id.good_intro)
    WebView goodIntro;
    @BindView(R.id.good_recommend)
    WebView goodRecommend;
    @BindView(R.id.good_detail_parent)
    LinearLayout goodDetailParent;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setData(GoodsInfo goodsInfo) {
        // Both strings are loaded as UTF-8 HTML with no base URL and no history URL.
        goodIntro.loadDataWithBaseURL(null, goodsInfo.getContent(), "text/html", "UTF-8", null);
        goodRecommend.loadDataWithBaseURL(null, goodsInfo.getIntro(), "text/html", "UTF-8", null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_detail_info;
    }


}
