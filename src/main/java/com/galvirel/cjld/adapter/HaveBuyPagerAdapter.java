/*
 * A fragment pager adapter that also serves tab icons as an IconPagerAdapter, returning the same
 * bottom-line indicator drawable for every index.
 */
package com.galvirel.cjld.adapter;

import android.support.v4.app.FragmentManager;

import com.galvirel.cjld.R;
import com.viewpagerindicator.IconPagerAdapter;

public class HaveBuyPagerAdapter extends CustomFragmentPagerAdapter implements IconPagerAdapter {

  public HaveBuyPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getIconResId(int index) {
    return R.drawable.tab_indicator_bottom_line;
  }
}
