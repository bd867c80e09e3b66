package com.galvirel.cjld.bookView.bean;

import com.galvirel.cjld.bean.ChaptersTreeBean;

import java.util.ArrayList;

/**
 * A book as BookModel hands it to the reader: its chapters in reading order (parents before
 * their sections). The reader goes by the chapters alone; the id, name and count say which book
 * and how many.
 */
public class GoodBean {
    private final ArrayList<ChaptersTreeBean> chapters;

    /**
     * Starts with an empty list, filled through getChapters().
     */
    public GoodBean(int bookId, String bookName, int chapterCount) {
        this(bookId, bookName, chapterCount, new ArrayList<ChaptersTreeBean>());
    }

    /**
     * The list is kept as given, so the caller's later changes to it show through getChapters.
     */
    public GoodBean(int bookId, String bookName, int chapterCount, ArrayList<ChaptersTreeBean> chapters) {
        this.chapters = chapters;
    }

    public ArrayList<ChaptersTreeBean> getChapters() {
        return chapters;
    }
}
