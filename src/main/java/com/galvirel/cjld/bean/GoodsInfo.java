/*
 * Extends the list item with the fields a goods detail needs: purchase and free-reading flags, a
 * book type, links, text content, play count and time, shelf time, and an e-book's publishing data
 * in GoodsBookBean. A grouped goods also holds a goodsList of further GoodsInfo, which can nest
 * again. The ints have no meaning fixed here, and each field is null or 0 until it is set.
 */
package com.galvirel.cjld.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A goods of any type (1 text, 2 audio, 3 video, 4 e-book, 5 lecture, 6 subject, 7 audio book), as goodsinfo
 * answers it; a lecture, audio book or subject holds its items in goodsList.
 */
public class GoodsInfo extends ItemDataBean {
    private String goods_url;
    private int is_buy;
    private int free_read;
    private int book_type;
    private String buy_url;
    private String content;
    private int play_count;
    private int play_time;
    private String shelf_time;
    /**
     * GoodsBookBean is Serializable because GoodsInfo is, through ItemDataBean; without that,
     * serializing a GoodsInfo whose goodsBook is set would throw NotSerializableException.
     */
    private GoodsBookBean goodsBook;
    /**
     * The declared List type is not Serializable itself, so serializing works only while the list
     * object set here is serializable. Every GoodsInfo in it is then serialized as well, nested
     * lists included.
     */
    private List<GoodsInfo> goodsList;

    public String getGoods_url() {
        return goods_url;
    }

    public void setGoods_url(String goods_url) {
        this.goods_url = goods_url;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getFree_read() {
        return free_read;
    }

    public void setFree_read(int free_read) {
        this.free_read = free_read;
    }

    public int getBook_type() {
        return book_type;
    }

    public void setBook_type(int book_type) {
        this.book_type = book_type;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public int getPlay_time() {
        return play_time;
    }

    public void setPlay_time(int play_time) {
        this.play_time = play_time;
    }

    public String getShelf_time() {
        return shelf_time;
    }

    public void setShelf_time(String shelf_time) {
        this.shelf_time = shelf_time;
    }

    public GoodsBookBean getGoodsBook() {
        return goodsBook;
    }

    public void setGoodsBook(GoodsBookBean goodsBook) {
        this.goodsBook = goodsBook;
    }

    public List<GoodsInfo> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsInfo> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * All three fields are strings, publish_date included, so dates stay as given and are not
     * parsed here.
     */
    public static class GoodsBookBean implements Serializable {
        private String publish;
        private String publish_date;
        private String catalog;

        public String getPublish() {
            return publish;
        }

        public void setPublish(String publish) {
            this.publish = publish;
        }

        public String getPublish_date() {
            return publish_date;
        }

        public void setPublish_date(String publish_date) {
            this.publish_date = publish_date;
        }

        public String getCatalog() {
            return catalog;
        }

        public void setCatalog(String catalog) {
            this.catalog = catalog;
        }
    }
}
