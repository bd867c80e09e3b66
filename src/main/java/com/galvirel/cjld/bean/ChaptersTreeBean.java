package com.galvirel.cjld.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A chapter of an e-book; children are its sections. content is filled when the chapter is read.
 */
public class ChaptersTreeBean {
    private int id;
    private String title;
    /**
     * Null until set. Each child may hold children of its own.
     */
    private ArrayList<ChaptersTreeBean> children;
    /**
     * Null until the chapter's text is set.
     */
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<ChaptersTreeBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ChaptersTreeBean> children) {
        this.children = children;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
