package com.galvirel.cjld.bookView;

import android.os.Handler;

import com.galvirel.cjld.ReadConfig;
import com.galvirel.cjld.bean.ChaptersTreeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A book's chapters in reading order, and the one open.
 */
public class ChapterManager {
    /** Which chapter: the one open. */
    public enum PageJump {
        CURRENT
    }

    private final List<ChaptersTreeBean> chapters = new ArrayList<>();
    /**
     * -1 until a chapter is opened. A failed open keeps the previous index and chapter.
     */
    private int index = -1;
    private Chapter current;

    public void setChapters(List<ChaptersTreeBean> list) {
        chapters.clear();
        // The rows are copied. The list must not be null, since addAll throws on null.
        chapters.addAll(list);
    }

    public ChaptersTreeBean getChapterBean(int position) {
        return position >= 0 && position < chapters.size() ? chapters.get(position) : null;
    }

    public int getIndex() {
        return index;
    }

    /** Opens the chapter with the id, laid out with the config; -1 where there is none. */
    public int open(int chapterId, String text, boolean fromEnd, ReadConfig config, Handler handler) {
        for (int i = 0; i < chapters.size(); i++) {
            // The first chapter with the id wins. Ids are matched only at the top level, never
            // among the sections.
            if (chapters.get(i).getId() == chapterId) {
                index = i;
                current = new Chapter(text, fromEnd, config, handler);
                return i;
            }
        }
        return -1;
    }

    public Chapter getChapter(PageJump jump) {
        // CURRENT is the only value, so the argument is not read.
        return current;
    }
}
