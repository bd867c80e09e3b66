/*
 * Exercises the home tab and the lists it opens: the banner and its dot indicator, the
 * guess-you-like change, the more-lists with paging and pull-down refresh, search with hot words,
 * history and typed result tabs, screen turns, and the find tab's stacked cards. Paging is
 * observed from outside by counting what the backend was asked, through swipeUntilAsked, and by
 * counting adapter rows. Several tests first add copies of a goods item to the backend so that a
 * list spans more than one page of 20. The find-tab tests stop and restart the backend on the same
 * port to make requests fail and then succeed.
 */
package com.galvirel.cjld.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvirel.cjld.AppTestCase;
import com.galvirel.cjld.MainActivity;
import com.galvirel.cjld.activity.CatListActivity;
import com.galvirel.cjld.activity.CurrentBookListActivity;
import com.galvirel.cjld.activity.EBookDetailActivity;
import com.galvirel.cjld.activity.EBookListActivity;
import com.galvirel.cjld.activity.JJGoodsDetailActivity;
import com.galvirel.cjld.activity.SearchActivity;
import com.galvirel.cjld.activity.SortListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import server.Backend;

/** The home tab, the lists behind it, search and the find tab. */
public class HomeTest extends AppTestCase {

    @Test
    public void theHomeTabOpensWhatItShows() throws Exception {
        // The banner has 3 dots.
        ViewGroup indicator = (ViewGroup) app.find("indicator");
        assertEquals(3, indicator.getChildCount());
        ((ViewPager) app.find("adv_viewpager")).setCurrentItem(2, false);
        // The pager index runs one ahead of the dot index: item 2 selects dot 1, and item 1
        // selects dot 0.
        assertTrue(indicator.getChildAt(1).isSelected());
        ((ViewPager) app.find("adv_viewpager")).setCurrentItem(1, false);
        assertTrue(indicator.getChildAt(0).isSelected());
        assertFalse(indicator.getChildAt(1).isSelected());
        // Tapping the pager opens the goods of the page shown, item 1 here, which is the e-book.
        app.tap("adv_viewpager");
        assertFront(EBookDetailActivity.class);
        assertEquals("电子书：远方的灯", text("good_name"));
        app.back();

        // change_like swaps the guess-you-like rows, so the first row's name must differ
        // afterwards.
        String firstLike = firstName("list_like");
        app.tap("change_like");
        assertNotEquals(firstLike, firstName("list_like"));

        app.tap("精讲：论语二十讲");
        assertFront(JJGoodsDetailActivity.class);
    }

    /**
     * Reads book_name in the list's first child; an empty list gives a null child and a
     * NullPointerException.
     */
    private String firstName(String list) {
        return ((TextView) ((ViewGroup) app.find(list)).getChildAt(0).findViewById(com.galvirel.cjld.R.id.book_name))
                .getText().toString();
    }

    @Test
    public void theMoreListsPageBySwipesAndRefreshByAPullDown() {
        // Adds 25 copies of goods 501. Type 5's list then loads a first page of 20 rows, and a
        // second page brings it to 27.
        backend.copyGoods(501, 25);
        app.tap("home_type");
        assertFront(SortListActivity.class);
        app.back();
        app.tap("home_ebook");
        assertFront(EBookListActivity.class);
        assertTrue(shown("小说"));
        app.back();
        app.tap("home_sound_book");
        assertFront(CatListActivity.class);
        assertTrue(shown("有声书：远方的灯"));
        app.back();

        app.tap("home_exq_speak");
        assertFront(CurrentBookListActivity.class);
        // The first page fills 20 rows. One upward swipe asks for pageNum=2, after which the list
        // holds 27 rows.
        assertEquals(20, rows("data_list"));
        String page = "/api/web/goods/list {pageSize=20, type=5, pageNum=";
        assertEquals("[" + page + "2}]", swipeUntilAsked("refreshLayout", "up", 10).toString());
        assertEquals(27, rows("data_list"));
        // After a short page nothing more is asked, even after two swipes, and the row count stays
        // at 27.
        assertEquals("[]", swipeUntilAsked("refreshLayout", "up", 2).toString());
        assertEquals(27, rows("data_list"));

        // Pull-down asks for page 1 again and cuts the list back to 20 rows. Load more then asks
        // for page 2 once more, because the refresh listener in the SmartRefreshLayout stub clears
        // noMoreData.
        assertEquals("[" + page + "1}]", swipeUntilAsked("refreshLayout", "down", 15).toString());
        assertEquals(20, rows("data_list"));
        assertFalse(((SwipeRefreshLayout) app.find("refreshLayout")).isRefreshing());
        assertEquals("[" + page + "2}]", swipeUntilAsked("refreshLayout", "up", 10).toString());
    }

    @Test
    public void aPullDownRefreshesTheHomeTab() {
        // The result is copied before sorting because subList is a view. It is sorted because the
        // three home requests may arrive in any order.
        List<String> asked = new ArrayList<>(swipeUntilAsked("pull_to_refresh", "down", 1));
        Collections.sort(asked);
        assertEquals("[/api/cjwy/index/banner {}, /api/cjwy/index/goods {}, "
                + "/api/cjwy/index/recommend {pageSize=3, pageNum=2}]", asked.toString());
        assertFalse(((SwipeRefreshLayout) app.find("pull_to_refresh")).isRefreshing());
    }

    /** Swipes the view, at most max times, until the backend is asked something; what it was asked. */
    private List<String> swipeUntilAsked(String id, String direction, int max) {
        // Size of the backend's record before swiping; only requests added after this point are
        // returned.
        int before = backend.asked().size();
        // Stops at the first swipe that makes the backend record a request, or after max swipes.
        // In the second case the result is empty, as the check at 226 expects.
        for (int i = 0; i < max && backend.asked().size() == before; i++) {
            app.swipe(id, direction);
        }
        List<String> asked = backend.asked();
        // A subList view over what asked() returned, from the old size to the end.
        return asked.subList(before, asked.size());
    }

    private int rows(String list) {
        // Uses the adapter's count, so rows scrolled out of sight are counted too.
        return ((AdapterView<?>) app.find(list)).getCount();
    }

    @Test
    public void searchShowsHotWordsHistoryAndResultsByType() throws Exception {
        app.tap("home_head_search");
        assertFront(SearchActivity.class);
        app.tap("search");
        // Searching with an empty box keeps the hot-word and history panel shown.
        assertTrue(shown("search_main"));
        // Tapping a hot word copies it into the search box.
        app.tap("远方的灯");
        assertEquals("远方的灯", text("search_edit"));
        app.tap("search");
        assertFalse(shown("search_main"));
        assertTrue(shown("电子书：远方的灯"));
        // One result in the tab shown, although an audiobook with the same title exists (checked
        // at 272).
        assertEquals(1, ((AdapterView<?>) app.find("data_list")).getCount());
        app.tap("search_delete");
        assertFalse(shown("电子书：远方的灯"));
        assertFalse(shown("有声书：远方的灯"));

        app.back();
        waitBeforeTheSameButton();
        app.tap("home_head_search");
        assertTrue(shown("search_history_list"));
        // Only one history entry exists, so the empty search at 262 was not stored, only 远方的灯.
        assertEquals(1, ((ViewGroup) app.find("search_history_list")).getChildCount());
        app.tap("search_history_delete");
        assertFalse(shown("search_history_list"));
    }

    @Test
    public void aSwipeMovesTheSearchTabShownAndANewSearchPagesAgain() {
        // 24 copies each of goods 401 and 102 make both searches' lists run past one page.
        backend.copyGoods(401, 24);
        backend.copyGoods(102, 24);
        app.tap("home_head_search");
        app.type("search_edit", "论语");
        app.tap("search");
        app.type("search_edit", "远方");
        app.tap("search");
        assertEquals(1, swipeUntilAsked("refreshLayout", "up", 10).size());
        // The load more after the second search adds a second page to the e-book tab, giving 25
        // rows.
        assertEquals(25, rows("list_ebook"));
        app.type("search_edit", "笔记");
        app.tap("search");
        app.tap("其他");
        // A new search restarts paging. The 其他 tab begins at 20 rows, and one load more takes it
        // to 25.
        assertEquals(20, rows("data_list"));
        assertEquals(1, swipeUntilAsked("refreshLayout", "up", 10).size());
        assertEquals(25, rows("data_list"));
    }

    @Test
    public void aTurnKeepsTheTabShownTheListTypeAndTheSearch() {
        app.tap("tab_find");
        app.turn();
        assertTrue(shown("home_search"));
        assertFalse(shown("pager_find"));

        app.tap("home_sound_book");
        int before = backend.asked().size();
        app.turn();
        List<String> asked = backend.asked();
        // The goods-list requests made after the turn must all keep type=7. allMatch on an empty
        // stream is true, so the check also passes if the turn asks for no list at all.
        assertTrue(asked.subList(before, asked.size()).stream().filter(a -> a.startsWith("/api/web/goods/list"))
                .allMatch(a -> a.contains("type=7")));
        app.back();

        app.tap("home_head_search");
        app.type("search_edit", "笔记");
        app.tap("search");
        app.turn();
        app.type("search_edit", "远方");
        app.tap("search");
        assertTrue(shown("电子书：远方的灯"));
    }

    @Test
    public void theFindTabAsksAgainForAPageThatFailed() throws Exception {
        // Keeps what follows the last colon of the backend URL, so a URL ending in :4567 gives
        // 4567. The restarted backend reuses that port, so the app's base URL stays valid.
        int port = Integer.parseInt(backend.url().replaceAll(".*:", ""));
        // With the backend stopped, the first load of the find tab fails. Opening the tab again
        // after the restart must ask again and show find_title.
        backend.stop();
        app.tap("tab_find");
        backend = Backend.start(port);
        backend.copyGoods(401, 20);
        app.tap("tab_home");
        app.tap("tab_find");
        assertTrue(shown("find_title"));

        // Load more fails on every one of these swipes while the backend is down.
        backend.stop();
        for (int i = 0; i < 5; i++) {
            app.swipe("pager_find", "up");
        }
        backend = Backend.start(port);
        backend.copyGoods(401, 20);
        app.swipe("pager_find", "down");
        app.swipe("pager_find", "up");
        // The restarted backend's record holds a single request, for page 2. The failed page was
        // therefore not counted as loaded.
        assertEquals("[/api/cjwy/index/recommend {pageSize=10, type=4, pageNum=2}]", backend.asked().toString());
    }

    @Test
    public void theFindTabStacksCardsThatOpenTheirGoods() {
        app.tap("tab_find");
        assertFront(MainActivity.class);
        app.swipe("pager_find", "up");
        app.swipe("pager_find", "up");
        app.tap("pager_find");
        assertFront(EBookDetailActivity.class);
        // Two upward swipes move past the first card, so the card tapped opens a different e-book.
        assertNotEquals("电子书：远方的灯", text("good_name"));
    }
}
