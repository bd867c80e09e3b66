/*
 * An id and name pair for one category, and Serializable. EbookCatBean extends it unchanged, so an
 * e-book category has just these two fields.
 */
package com.galvirel.cjld.bean;

import java.io.Serializable;

/**
 * A category.
 */
public class SortListBean implements Serializable {
    private int cat_id;
    private String cat_name;

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }
}
