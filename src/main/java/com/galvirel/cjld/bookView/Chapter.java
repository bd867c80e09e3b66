package com.galvirel.cjld.bookView;

import android.os.Handler;

import com.galvirel.cjld.ReadConfig;

import java.util.List;
import java.util.Vector;

/**
 * One chapter's text laid out in pages by TextPaginator, and the page being read. The first pages
 * are ready at once; the rest follow in the background, and the handler hears message 34 when all
 * are (isFinish). A chapter opened from its end moves to its last page then.
 */
public class Chapter {
    private final TextPaginator paginator;
    private final boolean fromEnd;
    private int curPageIndex;

    public Chapter(String text, boolean fromEnd, ReadConfig config, Handler handler) {
        this.fromEnd = fromEnd;
        // Page size and both line spacings come from the config when the chapter is created, so a
        // later config change needs a new Chapter.
        paginator = new TextPaginator(config.getNormalLineSpacing(), config.getBigLineSpacing(),
                config.getVisibleWidth(), config.getVisibleHeight(), config.getTextPaint(), config.getExtraPaint(), 0);
        // The handler is set before parse starts laying out, so it is in place for the completion
        // message.
        paginator.setHandler(handler);
        paginator.parse(text);
    }

    /** Called on message 34: all pages are laid out. */
    public void onFinish() {
        if (fromEnd) {
            curPageIndex = getPageCount() - 1;
        }
    }

    public boolean isFinish() {
        return paginator.isFinish();
    }

    public int getPageCount() {
        return paginator.getPageList().size();
    }

    public int getCurPageIndex() {
        return curPageIndex;
    }

    public Vector<TextSegment> getCurPageLinePositions() {
        List<Vector<TextSegment>> pages = paginator.getPageList();
        // The index is clamped to the pages laid out so far. Index 5 with 3 pages shows index 2,
        // and no pages gives an empty page.
        return pages.isEmpty() ? new Vector<TextSegment>() : pages.get(Math.min(curPageIndex, pages.size() - 1));
    }

    /** False on the first page. */
    public boolean pageUp() {
        if (curPageIndex == 0) {
            return false;
        }
        curPageIndex--;
        return true;
    }

    /** False on the last page. */
    public boolean pageDown() {
        // Only the pages laid out so far count, so paging forward can stop before the rest arrive.
        if (curPageIndex >= getPageCount() - 1) {
            return false;
        }
        curPageIndex++;
        return true;
    }
}
