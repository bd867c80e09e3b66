/*
 * Each RowsBean is a subject with the fields of ItemDataBean plus its own list of goods.
 */
package com.galvirel.cjld.bean;

import java.util.List;

/**
 * A page of subjects, each with the goods it groups.
 */
public class SubjectListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean extends ItemDataBean {
        /**
         * This GoodsListBean is the nested RowsBean.GoodsListBean, an ItemDataBean; inside this
         * file it shadows the top-level GoodsListBean page type.
         */
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public static class GoodsListBean extends ItemDataBean {
        }
    }
}
