package com.galvirel.cjld.bean;

import java.util.List;

/**
 * A page of the user's collection, of one type.
 */
public class MyCollectBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Adds nothing to ItemDataBean. CollectBookListAdapter takes this type.
     */
    public static class RowsBean extends ItemDataBean {
    }
}
