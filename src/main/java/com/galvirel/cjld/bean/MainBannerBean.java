/*
 * Groups three lists of home banners, each entry holding an image address with a goods_id and
 * type. TopBean and DownBean add nothing to BannerBean, so all three lists share one shape and any
 * entry can be read as a BannerBean. Each list is null until it is set.
 */
package com.galvirel.cjld.bean;

import java.util.List;

/**
 * The home banners: the strips at the top and bottom and the cycling banner list.
 */
public class MainBannerBean {
    private List<BannerBean> banner;
    private List<TopBean> top;
    private List<DownBean> down;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<TopBean> getTop() {
        return top;
    }

    public void setTop(List<TopBean> top) {
        this.top = top;
    }

    public List<DownBean> getDown() {
        return down;
    }

    public void setDown(List<DownBean> down) {
        this.down = down;
    }

    public static class BannerBean {
        private String adv_img;
        private int goods_id;
        private int type;

        public String getAdv_img() {
            return adv_img;
        }

        public void setAdv_img(String adv_img) {
            this.adv_img = adv_img;
        }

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
    }

    /**
     * These empty subclasses keep the top and bottom strips typed apart from the banner list while
     * reading the same fields.
     */
    public static class TopBean extends BannerBean {
    }

    public static class DownBean extends BannerBean {
    }
}
