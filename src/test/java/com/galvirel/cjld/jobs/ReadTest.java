/*
 * Opens the e-book's trial reading and follows its pages through OnlineReadActivity's
 * chapterManager field, read by reflection. page() settles the host until the current chapter
 * reports that its layout is finished. The tests swipe the text across chapter edges, check that a
 * picture was cached, and check that the chapter after the trial is refused.
 */
package com.galvirel.cjld.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvirel.cjld.AppTestCase;
import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.activity.OnlineReadActivity;
import com.galvirel.cjld.bookView.Chapter;
import com.galvirel.cjld.bookView.ChapterManager;

import java.io.File;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Reading an e-book: pages, chapters, pictures, and a chapter that is not bought. */
public class ReadTest extends AppTestCase {

    private ChapterManager chapters() {
        // Reads the front activity's field by reflection; it throws if another activity is in
        // front.
        return ReflectionHelpers.getField(app.front(), "chapterManager");
    }

    /** The chapter open, once all its pages are laid out (that runs on a thread of its own). */
    private Chapter page() {
        // Settles at most 100 times while the chapter's layout is unfinished, and returns even if
        // it is still unfinished after that.
        for (int i = 0; i < 100 && !chapters().getChapter(ChapterManager.PageJump.CURRENT).isFinish(); i++) {
            app.settle();
        }
        app.settle();
        return chapters().getChapter(ChapterManager.PageJump.CURRENT);
    }

    @Test
    public void readOnThroughPagesAndChapters() {
        app.tap("电子书：远方的灯");
        app.tap("good_try_read");
        assertFront(OnlineReadActivity.class);
        assertEquals(0, chapters().getIndex());
        int pages = page().getPageCount();
        assertTrue(pages > 1);
        // The chapter's picture is written under the cache root in 401epub.
        assertTrue(new File(BaseApplication.getInstance().getReadConfig().getReadCacheRoot(), "401epub/picture.png").isFile());

        for (int i = 1; i < pages; i++) {
            app.swipe("正文", "left");
            assertEquals(i, page().getCurPageIndex());
        }
        app.swipe("正文", "left");
        assertEquals(1, chapters().getIndex());
        assertEquals(0, page().getCurPageIndex());

        // A right swipe from page 0 of chapter 1 returns to chapter 0 at its last page, pages - 1.
        app.swipe("正文", "right");
        assertEquals(0, chapters().getIndex());
        assertEquals(pages - 1, page().getCurPageIndex());
    }

    @Test
    public void aChapterNotBoughtIsRefused() {
        app.tap("电子书：远方的灯");
        app.tap("good_try_read");
        // Swipes into chapter 1 and on to its last page, taking at most 20 swipes.
        for (int i = 0; i < 20 && (chapters().getIndex() == 0 || page().getCurPageIndex() < page().getPageCount() - 1); i++) {
            app.swipe("正文", "left");
        }
        app.newToasts();
        app.swipe("正文", "left");
        assertToast("请购买后阅读");
        // The refused swipe leaves the reader on chapter 1.
        assertEquals(1, chapters().getIndex());
    }
}
