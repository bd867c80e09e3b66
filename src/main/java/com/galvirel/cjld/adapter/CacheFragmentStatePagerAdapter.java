package com.galvirel.cjld.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The FragmentStatePagerAdapter under CustomFragmentPagerAdapter, which keeps the fragments it
 * is given and hands them out by position.
 */
public abstract class CacheFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * This only passes the manager on. Subclasses supply getItem and getCount as
     * FragmentStatePagerAdapter requires.
     */
    public CacheFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
