/*
 * Holds the fields every goods row reads. GoodsInfo, SubjectInfoBean and the nested row beans of
 * HasBuyBean, MyCollectBean, OrderListBean and SubjectListBean all extend it. Because it is
 * Serializable, all of them are serializable too, so any field added here or in a subclass must be
 * serializable as well.
 */
package com.galvirel.cjld.bean;

import java.io.Serializable;

/**
 * One goods in a list: the home sections, the lists, search, recommendations, collections and
 * what was bought.
 */
public class ItemDataBean implements Serializable {
    private int goods_id;
    /**
     * Passed to AppConfig.getBookTypeIconById for the list tag; the values listed in GoodsInfo's
     * comment run from 1 to 7.
     */
    private int type;
    private String title;
    private String author;
    private String cover_url;
    /**
     * The lists treat exactly 0 as free; any other value is shown as "￥" plus Java's text for the
     * double, e.g. 9.9 as "￥9.9" and 10 as "￥10.0".
     */
    private double price;
    private int trade_count;
    private long collect;
    private String intro;
    private String marketing;
    private String remark;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getTrade_count() {
        return trade_count;
    }

    public void setTrade_count(int trade_count) {
        this.trade_count = trade_count;
    }

    public long getCollect() {
        return collect;
    }

    public void setCollect(long collect) {
        this.collect = collect;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMarketing() {
        return marketing;
    }

    public void setMarketing(String marketing) {
        this.marketing = marketing;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
