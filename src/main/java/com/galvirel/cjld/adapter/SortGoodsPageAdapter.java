/*
 * Provides one SortGoodsListFragment per category to a pager, built from the category list passed
 * to setData. getItem looks up a fragment by category id in a map, and it creates and stores one
 * only on a miss. A category therefore keeps its instance while this adapter lives.
 */
package com.galvirel.cjld.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvirel.cjld.bean.SortListBean;
import com.galvirel.cjld.fragment.SortGoodsListFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class SortGoodsPageAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by category id rather than by position, so reordered beans in a later setData still
     * reuse each category's fragment; duplicate ids share one instance.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    private ArrayList<SortListBean> beans;

    public SortGoodsPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setData(ArrayList<SortListBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        SortListBean listBean = beans.get(position);
        Fragment fragment = fragments.get(listBean.getCat_id());
        if (fragment == null) {
            fragment = SortGoodsListFragment.getInstance(listBean.getCat_id());
            fragments.put(listBean.getCat_id(), fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Zero pages until setData supplies a non-null list.
        return beans == null ? 0 : beans.size();
    }
}
