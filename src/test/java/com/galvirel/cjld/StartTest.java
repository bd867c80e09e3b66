package com.galvirel.cjld;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvirel.cjld.activity.LoginActivity;

import org.junit.Test;

/** The start: the launcher opens the home tab with the backend's content, and the tabs switch. */
public class StartTest extends AppTestCase {

    @Test
    public void theLauncherOpensTheHomeTabAndTheTabsSwitch() {
        assertFront(MainActivity.class);
        assertTrue(shown("专题：经典入门"));
        // Tabs are found by their label; the selected one is the current tab.
        assertTrue(app.find("首页").isSelected());

        app.tap("tab_find");
        assertTrue(app.find("发现").isSelected());
        assertFalse(app.find("首页").isSelected());
        // Only the current tab's content is shown.
        assertTrue(shown("pager_find"));
        assertFalse(shown("home_banner"));

        app.tap("tab_home");
        assertTrue(shown("home_banner"));

        // the bought tab asks for a user: logged out, it is the login screen
        app.tap("tab_buy");
        assertFront(LoginActivity.class);
    }
}
