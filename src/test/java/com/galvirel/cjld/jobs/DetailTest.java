/*
 * Drives the app's detail screens against the test backend. It covers a video's price button and
 * pay screen, an e-book's cover dialog, catalogue, paper-book page and trial reading, a lecture's
 * items, a subject's goods, collecting, and the store page. Each test taps views and checks which
 * activity is in front, along with the texts, colours and loaded URLs it shows. Only some tests
 * call logIn first; the rest run with no user.
 */
package com.galvirel.cjld.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;

import com.galvirel.cjld.AppTestCase;
import com.galvirel.cjld.activity.BookDirsActivity;
import com.galvirel.cjld.activity.EBookDetailActivity;
import com.galvirel.cjld.activity.GoodsDetailActivity;
import com.galvirel.cjld.activity.JJGoodsDetailActivity;
import com.galvirel.cjld.activity.MyCollectActivity;
import com.galvirel.cjld.activity.OnlineReadActivity;
import com.galvirel.cjld.activity.OrderPayActivity;
import com.galvirel.cjld.activity.SoundDetailActivity;
import com.galvirel.cjld.activity.VideoActivity;
import com.galvirel.cjld.activity.WebActivity;
import com.galvirel.cjld.activity.ZTGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The detail screens, collecting, and the web pages. */
public class DetailTest extends AppTestCase {

    /**
     * Casts the view's background to ColorDrawable, so a view with any other kind of background
     * throws ClassCastException here. The returned ARGB int is compared with Color.parseColor
     * values.
     */
    private int background(String id) {
        return ((ColorDrawable) app.find(id).getBackground()).getColor();
    }

    @Test
    public void aVideoShowsItsPriceAndBuysOrPlays() {
        logIn();
        app.tap("tab_home");
        app.tap("视频：城市的历史");
        assertFront(GoodsDetailActivity.class);
        assertEquals("视频：城市的历史", text("book_name"));
        // The buy button's label joins the goods type with the price, while the pay screen at 48
        // shows the bare 12.0.
        assertEquals("视频：￥12.0", text("good_buy_btn"));
        // The bought-or-not state picks the button: this video shows only buy, and the one at 52
        // shows only play.
        assertFalse(shown("good_try_read"));
        assertEquals(Color.parseColor("#AE1600"), background("good_buy_btn"));
        app.tap("good_buy_btn");
        assertFront(OrderPayActivity.class);
        assertEquals("12.0", text("price"));
        // Two backs are needed: the first returns from the pay screen to the detail screen, and
        // the second returns to the home list so the next video can be tapped.
        app.back();
        app.back();

        app.tap("视频：一堂写作课");
        assertEquals("播放", text("good_try_read"));
        assertFalse(shown("good_buy_btn"));
        app.tap("good_try_read");
        assertFront(VideoActivity.class);
    }

    @Test
    public void anEBookShowsItsCoverCatalogueTrialAndPaperBook() {
        app.tap("电子书：远方的灯");
        assertFront(EBookDetailActivity.class);
        app.tap("good_image");
        // The cover opens a dialog rather than a screen, so the back at 65 only closes it and the
        // detail screen stays in front for good_dirs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.back();
        app.tap("good_dirs");
        assertFront(BookDirsActivity.class);
        // The catalogue is loaded as data with a base URL, not as an address, so the check reads
        // the shadow's last loaded data.
        assertTrue(shadowOf((WebView) app.find("webView")).getLastLoadDataWithBaseURL().data.contains("第二章 路"));
        app.back();
        app.tap("good_buy_book");
        assertFront(WebActivity.class);
        // The paper-book page is loaded by URL under the backend's files path, in WebActivity's
        // view "webVi".
        assertEquals(backend.url() + "/files/paper-book.html", shadowOf((WebView) app.find("webVi")).getLastLoadedUrl());
        app.back();
        assertFront(EBookDetailActivity.class);
        app.tap("good_try_read");
        assertFront(OnlineReadActivity.class);
    }

    @Test
    public void aLecturePlaysTheItemsItMay() {
        app.tap("精讲：论语二十讲");
        assertFront(JJGoodsDetailActivity.class);
        app.tap("论语二十讲 第2集");
        // With no user logged in, the second item only raises the buy-first toast and the screen
        // stays put, while the first item opens the sound screen.
        assertToast("请先购买");
        app.tap("论语二十讲 第1集");
        assertFront(SoundDetailActivity.class);
        assertEquals("论语二十讲 第1集", text("play_name"));
    }

    @Test
    public void aLectureAndASubjectTurn() {
        app.tap("精讲：论语二十讲");
        // After turn(), the lecture must still show its items and the subject must still show its
        // goods.
        app.turn();
        assertTrue(shown("论语二十讲 第2集"));
        app.back();
        app.tap("专题：经典入门");
        app.turn();
        assertTrue(shown("精讲：论语二十讲"));
    }

    @Test
    public void aSubjectListsItsGoods() {
        app.tap("专题：经典入门");
        assertFront(ZTGoodsDetailActivity.class);
        app.tap("精讲：论语二十讲");
        assertFront(JJGoodsDetailActivity.class);
    }

    @Test
    public void collectAndUncollectShowInMyCollections() {
        logIn();
        app.tap("tab_home");
        app.tap("电子书：远方的灯");
        app.tap("good_collect");
        assertToast("收藏成功");
        assertTrue(app.find("good_collect").isSelected());
        app.back();
        app.tap("tab_my");
        // The My tab counts exactly 1 collection, so this user begins with nothing collected.
        assertEquals("1", text("homepage_collect_num"));
        app.tap("homepage_collect");
        assertFront(MyCollectActivity.class);
        app.tap("电子书：远方的灯");
        assertFront(EBookDetailActivity.class);
        // The collected state is still set on a detail screen opened anew from the collections
        // list.
        assertTrue(app.find("good_collect").isSelected());
        app.tap("good_collect");
        assertToast("取消收藏成功");
        assertFalse(app.find("good_collect").isSelected());
    }

    @Test
    public void theStoreOpensAsAWebPageThatBackCloses() {
        logIn();
        // the store's address comes with the My tab's counts, on its next show
        app.tap("tab_home");
        app.tap("tab_my");
        app.tap("homepage_store");
        assertFront(WebActivity.class);
        assertEquals(backend.url() + "/files/store.html", shadowOf((WebView) app.find("webVi")).getLastLoadedUrl());
        app.back();
        // Back closes the web page itself instead of staying on WebActivity.
        assertFalse(app.front() instanceof WebActivity);
    }
}
