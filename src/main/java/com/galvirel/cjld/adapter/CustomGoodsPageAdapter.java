/*
 * Pager adapter that builds one CustomGoodsListFragment per category in the sort list, passing the
 * category id and the list type given at construction. Fragments are cached by category id.
 * getItem therefore returns the same instance whenever a category comes back, including after
 * setData replaces the list.
 */
package com.galvirel.cjld.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvirel.cjld.bean.SortListBean;
import com.galvirel.cjld.fragment.CustomGoodsListFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomGoodsPageAdapter extends FragmentPagerAdapter {
    private ArrayList<SortListBean> sortList;
    /**
     * Keyed by cat id rather than position, so a reordered sort list still finds each category's
     * existing fragment.
     */
    private HashMap<Integer, Fragment> fragmentCache = new HashMap<>();
    private int listType;

    public CustomGoodsPageAdapter(FragmentManager fm, int listType) {
        super(fm);
        this.listType = listType;
    }

    public void setData(ArrayList<SortListBean> sortListBeans) {
        // Keeps the caller's list itself, not a copy, and a null list gives zero pages.
        this.sortList = sortListBeans;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        SortListBean sort = sortList.get(position);
        Fragment fragment = fragmentCache.get(sort.getCat_id());
        if (fragment == null) {
            fragment = CustomGoodsListFragment.getInstance(sort.getCat_id(), listType);
            fragmentCache.put(sort.getCat_id(), fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return sortList == null ? 0 : sortList.size();
    }
}
