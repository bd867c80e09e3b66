/*
 * Pager adapter that serves a caller-supplied list of fragments, with optional page titles, on top
 * of CacheFragmentStatePagerAdapter. setData copies the fragments into a list this adapter owns
 * and notifies the pager. setTitle only copies the titles and does not notify.
 */
package com.galvirel.cjld.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

//往PagerAdapter填充Fragment
public class CustomFragmentPagerAdapter extends CacheFragmentStatePagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    public CustomFragmentPagerAdapter(FragmentManager fm ) {
        super(fm);
    }
    //设置Fragment对应的标题
    public void setTitle(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
    }
    //设置Fragment集合
    public void setData(List<? extends Fragment> fragments) {
        this.fragments.clear();
        // A null argument leaves the pager with zero pages instead of failing.
        if (fragments != null) this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public String getPageTitle(int position) {
        // With no titles set, every page title is empty; otherwise titles match pages by index.
        if (titles.size() == 0)return "";
        return titles.get(position);
    }
}
