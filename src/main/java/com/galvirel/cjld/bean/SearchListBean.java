package com.galvirel.cjld.bean;

/**
 * A page of search results.
 */
public class SearchListBean extends GoodsListBean {
}
