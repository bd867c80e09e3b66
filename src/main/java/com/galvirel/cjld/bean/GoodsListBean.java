/*
 * MainRecommend and SearchListBean extend this for their rows; rows stays null until it is set.
 */
package com.galvirel.cjld.bean;

import java.util.List;

/**
 * A page of goods/list.
 */
public class GoodsListBean {
    private List<ItemDataBean> rows;

    public List<ItemDataBean> getRows() {
        return rows;
    }

    public void setRows(List<ItemDataBean> rows) {
        this.rows = rows;
    }
}
