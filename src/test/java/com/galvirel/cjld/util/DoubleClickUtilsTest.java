package com.galvirel.cjld.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The guard that pay, log-out and the update dialog put in front of a repeated tap. */
public class DoubleClickUtilsTest {

    @Test
    public void aTapInsideTheWindowIsDroppedAndTheWindowCountsFromTheLastAcceptedTap() throws Exception {
        Thread.sleep(5);
        assertFalse(DoubleClickUtils.isFastDoubleClick(300));
        Thread.sleep(5);
        // 5 ms after an accepted tap is inside the 300 ms window, so this tap is dropped.
        assertTrue(DoubleClickUtils.isFastDoubleClick(300));
        // the other form shares the same last tap
        assertTrue(DoubleClickUtils.isFastDoubleClick());
        Thread.sleep(350);
        // 350 ms is past the 300 ms window.
        assertFalse(DoubleClickUtils.isFastDoubleClick(300));
    }
}
