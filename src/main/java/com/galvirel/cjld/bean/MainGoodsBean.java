/*
 * Holds one MainIconBean and seven lists of ItemDataBean under the names new_book, tuwen, book,
 * zhuanti, jingjiang, audio and video. Each field has a plain getter and setter with no checks, so
 * a list is returned just as it was set.
 */
package com.galvirel.cjld.bean;

import java.util.List;

public class MainGoodsBean {

    private MainIconBean icon;
    /**
     * Each list stays null until its setter runs, so callers must check for null before iterating.
     */
    private List<ItemDataBean> new_book;
    private List<ItemDataBean> tuwen;
    private List<ItemDataBean> book;
    private List<ItemDataBean> zhuanti;
    private List<ItemDataBean> jingjiang;
    private List<ItemDataBean> audio;
    private List<ItemDataBean> video;

    /**
     * Null until setIcon is called.
     */
    public MainIconBean getIcon() {
        return icon;
    }

    public void setIcon(MainIconBean icon) {
        this.icon = icon;
    }

    public List<ItemDataBean> getNew_book() {
        return new_book;
    }

    public void setNew_book(List<ItemDataBean> new_book) {
        this.new_book = new_book;
    }

    public List<ItemDataBean> getTuwen() {
        return tuwen;
    }

    public void setTuwen(List<ItemDataBean> tuwen) {
        this.tuwen = tuwen;
    }

    public List<ItemDataBean> getBook() {
        return book;
    }

    public void setBook(List<ItemDataBean> book) {
        this.book = book;
    }

    public List<ItemDataBean> getZhuanti() {
        return zhuanti;
    }

    public void setZhuanti(List<ItemDataBean> zhuanti) {
        this.zhuanti = zhuanti;
    }

    public List<ItemDataBean> getJingjiang() {
        return jingjiang;
    }

    public void setJingjiang(List<ItemDataBean> jingjiang) {
        this.jingjiang = jingjiang;
    }

    public List<ItemDataBean> getAudio() {
        return audio;
    }

    public void setAudio(List<ItemDataBean> audio) {
        this.audio = audio;
    }

    public List<ItemDataBean> getVideo() {
        return video;
    }

    public void setVideo(List<ItemDataBean> video) {
        this.video = video;
    }

}
