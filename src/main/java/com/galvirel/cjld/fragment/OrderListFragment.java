/*
 * Shows the user's orders in two tabs, each a child fragment in a ViewPager under a
 * TabPageIndicator. The tab lists are built only on the first onActivityCreated, while a new
 * HaveBuyPagerAdapter is built and attached every time.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.HaveBuyPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment {

    @BindView(R.id.tab_indicator)
    TabPageIndicator tabIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Parallel to fragments: index i of both lists describes one tab, and addTab appends to both
     * at once.
     */
    private List<String> titles;
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitle("我的订单");
        // addTabs must come before setupViewPager, or the adapter is given null lists; a view made
        // again keeps the tabs it has.
        if (fragments == null) addTabs();
        setupViewPager();

    }

    private void setupViewPager() {
        HaveBuyPagerAdapter adapter = new HaveBuyPagerAdapter(getChildFragmentManager());
        adapter.setData(fragments);
        adapter.setTitle(titles);

        viewpager.setAdapter(adapter);
        tabIndicator.setRelativeSize(1.16f);
        // The pager must already have its adapter here, because the indicator builds its tabs from
        // that adapter.
        tabIndicator.setViewPager(viewpager);
    }


    private void addTabs() {
        addTab("电子书", EBookOrderListFragment.getInstance(4));
        addTab("其他", BookOrderListFragment.getInstance(10));
    }

    private void addTab(String key, Fragment value) {
        // Creating both lists in the same branch keeps them equal in length from the first tab on.
        if (this.titles == null || this.fragments == null) {
            this.titles = new ArrayList<>();
            this.fragments = new ArrayList<>();
        }
        this.titles.add(key);
        this.fragments.add(value);
    }
}
