package com.galvirel.cjld.bean;

/**
 * An e-book category.
 */
public class EbookCatBean extends SortListBean {
}
