package com.galvirel.cjld.bean;

import java.util.List;

/**
 * What the user has paid for, of one type.
 */
public class HasBuyBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Adds nothing to ItemDataBean. It is a separate type that the bought-goods adapters take.
     */
    public static class RowsBean extends ItemDataBean {
    }
}
