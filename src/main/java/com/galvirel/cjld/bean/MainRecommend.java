/*
 * Adds pageNum, pages and total to the rows inherited from GoodsListBean. They are plain ints, 0
 * until set, and nothing here checks them against each other or against the row count.
 */
package com.galvirel.cjld.bean;

/**
 * A page of recommendations ("guess you like" and the find tab).
 */
public class MainRecommend extends GoodsListBean {
    private int pageNum;
    private int pages;
    private int total;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
