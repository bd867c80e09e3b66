/*
 * Holds two counts and a store address for the My tab. The counts are ints, 0 until set. Unlike
 * User, the class is not Serializable, so it cannot be put into a Bundle as a Serializable.
 */
package com.galvirel.cjld.bean;

/**
 * The My tab's counts and the store address.
 */
public class UserMemberBean {
    private int order_count;
    private int collect_count;
    private String store_url;

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public String getStore_url() {
        return store_url;
    }

    public void setStore_url(String store_url) {
        this.store_url = store_url;
    }
}
