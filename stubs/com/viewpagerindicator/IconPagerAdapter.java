/*
 * Stand-in for ViewPagerIndicator's IconPagerAdapter (com.viewpagerindicator): the served
 * library's TabPageIndicator lacks setRelativeSize, so both live here.
 */
package com.viewpagerindicator;

public interface IconPagerAdapter {
    /** The drawable that stands for the page at index. */
    int getIconResId(int index);

    int getCount();
}
