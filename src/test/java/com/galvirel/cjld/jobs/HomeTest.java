package com.galvirel.cjld.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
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

import org.junit.Test;

/** The home tab, the lists behind it, search and the find tab. */
public class HomeTest extends AppTestCase {

    @Test
    public void theHomeTabOpensWhatItShows() throws Exception {
        ViewGroup indicator = (ViewGroup) app.find("indicator");
        assertEquals(3, indicator.getChildCount());
        ((ViewPager) app.find("adv_viewpager")).setCurrentItem(2, false);
        assertTrue(indicator.getChildAt(1).isSelected());
        ((ViewPager) app.find("adv_viewpager")).setCurrentItem(1, false);
        assertTrue(indicator.getChildAt(0).isSelected());
        assertFalse(indicator.getChildAt(1).isSelected());
        app.tap("adv_viewpager");
        assertFront(EBookDetailActivity.class);
        assertEquals("电子书：远方的灯", text("good_name"));
        app.back();

        String firstLike = firstName("list_like");
        app.tap("change_like");
        assertNotEquals(firstLike, firstName("list_like"));

        app.tap("精讲：论语二十讲");
        assertFront(JJGoodsDetailActivity.class);
    }

    private String firstName(String list) {
        return ((TextView) ((ViewGroup) app.find(list)).getChildAt(0).findViewById(com.galvirel.cjld.R.id.book_name))
                .getText().toString();
    }

    @Test
    public void theMoreListsPageByPullingUpAtTheirEnd() {
        backend.copyGoods(102, 24);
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
        app.back();
        app.front().startActivity(new android.content.Intent(app.front(), CurrentBookListActivity.class)
                .putExtra("EXTRA_TYPE", 1));
        app.settle();
        ListView list = (ListView) app.find("data_list");
        assertEquals(20, list.getAdapter().getCount());
        list.setSelection(19);
        app.settle();
        app.swipe("data_list", "up");
        assertEquals(26, list.getAdapter().getCount());
        list.setSelection(25);
        app.settle();
        app.swipe("data_list", "up");
        assertEquals(26, list.getAdapter().getCount());
        app.swipe("data_list", "down");
        assertEquals(26, list.getAdapter().getCount());
    }

    @Test
    public void searchShowsHotWordsHistoryAndResultsByType() throws Exception {
        app.tap("home_head_search");
        assertFront(SearchActivity.class);
        app.tap("search");
        assertTrue(shown("search_main"));
        app.tap("远方的灯");
        assertEquals("远方的灯", text("search_edit"));
        app.tap("search");
        assertFalse(shown("search_main"));
        assertTrue(shown("电子书：远方的灯"));
        assertEquals(1, ((AdapterView<?>) app.find("data_list")).getCount());

        app.back();
        waitBeforeTheSameButton();
        app.tap("home_head_search");
        assertTrue(shown("search_history_list"));
        assertEquals(1, ((ViewGroup) app.find("search_history_list")).getChildCount());
        app.tap("search_history_delete");
        assertFalse(shown("search_history_list"));
    }

    @Test
    public void theFindTabStacksCardsThatOpenTheirGoods() {
        app.tap("tab_find");
        assertFront(MainActivity.class);
        app.swipe("pager_find", "up");
        app.swipe("pager_find", "up");
        app.tap("pager_find");
        assertFront(EBookDetailActivity.class);
        assertNotEquals("电子书：远方的灯", text("good_name"));
    }
}
