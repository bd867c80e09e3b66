/*
 * PaymentProvider answers unpaid unless a test calls setPaid(true), and stopApp resets it. A
 * paying test also marks the goods as paid on the backend with markPaid(phone, id). The tests
 * check the pay screen, the success screen, the bought tab split into ebooks and "其他", the order
 * list, and the bought tab after app.turn().
 */
package com.galvirel.cjld.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.galvirel.cjld.AppTestCase;
import com.galvirel.cjld.activity.EBookDetailActivity;
import com.galvirel.cjld.activity.GoodsDetailActivity;
import com.galvirel.cjld.activity.OrderListActivity;
import com.galvirel.cjld.activity.OrderPayActivity;
import com.galvirel.cjld.activity.OrderSuccessActivity;

import org.junit.Test;

import billing.PaymentProvider;

/** Buying, the bought tab and the orders. */
public class BuyTest extends AppTestCase {

    @Test
    public void theProviderAnswersUnpaidUnlessATestPays() throws Exception {
        logIn();
        app.tap("tab_home");
        app.tap("电子书：远方的灯");
        app.tap("good_buy_btn");
        assertFront(OrderPayActivity.class);
        assertEquals("电子书：远方的灯", text("name"));
        app.tap("alipay_layout");
        // With the provider unpaid, the app shows the failure toast and stays on the pay screen.
        assertToast("支付失败");
        assertFront(OrderPayActivity.class);
        app.back();
        assertTrue(shown("good_buy_btn"));

        waitBeforeTheSameButton();
        app.tap("good_buy_btn");
        // Both are set before the tap. The provider reports paid, and the backend must also list
        // the goods so the detail screen hides the buy button.
        PaymentProvider.setPaid(true);
        backend.markPaid("13800000000", 401);
        app.tap("alipay_layout");
        assertFront(OrderSuccessActivity.class);
        app.tap("order_success_back");
        assertFront(EBookDetailActivity.class);
        assertFalse(shown("good_buy_btn"));
    }

    @Test
    public void theBoughtTabAndTheOrdersListWhatWasPaid() {
        logIn();
        app.tap("tab_my");
        app.tap("homepage_order");
        assertFront(OrderListActivity.class);
        assertTrue(shown("empty_view"));
        app.back();

        backend.markPaid("13800000000", 401);
        backend.markPaid("13800000000", 302);
        app.tap("tab_buy");
        // Only goods 401 is in the ebook list; 302 appears under the "其他" tab.
        assertEquals(1, ((AdapterView<?>) app.find("list_ebook")).getCount());
        app.tap("电子书：远方的灯");
        assertFront(EBookDetailActivity.class);
        app.back();
        app.tap("其他");
        app.tap("视频：城市的历史");
        assertFront(GoodsDetailActivity.class);
        app.back();

        app.tap("tab_my");
        // The two goods marked paid show as two orders.
        assertEquals("2", text("homepage_order_num"));
        app.tap("homepage_order");
        assertTrue(text("order_id").startsWith("订单编号：CJ"));
        app.tap("其他");
        assertTrue(shown("视频：城市的历史"));
        app.back();

        app.turn();
        app.tap("tab_buy");
        // After app.turn() the bought tab still lists the ebook.
        assertTrue(shown("电子书：远方的灯"));
    }
}
