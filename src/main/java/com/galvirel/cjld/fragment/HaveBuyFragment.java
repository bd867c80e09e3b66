/*
 * Tabbed screen of purchased items with an e-book tab and an "other" tab. onActivityCreated sets
 * up the icon clicks, fills the tab lists through addTab and then builds the pager. initTabs must
 * come before setupViewPager, because the fragments and titles lists stay null until the first
 * addTab. The scan and search icons only react to the first click in any two seconds, and their
 * handlers do nothing.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.HaveBuyPagerAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.viewpagerindicator.TabPageIndicator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HaveBuyFragment extends BaseFragment {
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.tab_indicator)
    TabPageIndicator tabIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * fragments and titles are parallel lists: index i of each gives the page and the tab label
     * for tab i.
     */
    private ArrayList<Fragment> fragments;
    private List<String> titles;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupClicks();
        initTabs();
        setupViewPager();
    }

    private void setupClicks(){

        // throttleFirst passes the first click and then drops clicks for the next 2 seconds; the
        // handler body is empty.
        RxView.clicks(scan)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                });

        RxView.clicks(search)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });
    }

    private void setupViewPager(){
        // Uses this fragment's child manager, so the pages live and come back with it.
        HaveBuyPagerAdapter adapter=new HaveBuyPagerAdapter(getChildFragmentManager());
        adapter.setData(fragments);
        adapter.setTitle(titles);
        viewpager.setAdapter(adapter);
        tabIndicator.setRelativeSize(1.16f);
        // Linking the indicator after the adapter is set lets it read the page titles from that
        // adapter.
        tabIndicator.setViewPager(viewpager);
    }

    private void initTabs(){
        addTab("电子书",BuyEBookFragment.getInstance(4));
        addTab("其他",BuyGoodsListFragment.getInstance(10));
    }

    private void addTab(String title,Fragment fragment){
        // Both lists are created together on the first call, so they stay the same length and
        // aligned.
        if(titles==null || fragments==null){
            titles=new ArrayList<>();
            fragments=new ArrayList<>();
        }
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_have_buy;
    }
}
