/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here
 * serves: the interface that the refresh and load-more listeners receive.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * This interface is empty here, unlike SmartRefreshLayout's RefreshLayout, which declares the
 * layout's setters and finish calls.
 */
public interface RefreshLayout {
}
