/*
 * Plays lecture items through the player and checks the 3-second total time, the backend's play
 * count for each item, pause and resume, the content dialog, collecting, and the move to the next
 * item once one ends. The other tests cover an unbought item that stops with a toast, the floating
 * player over the lecture screen, the player tab before anything has played, and the video's URL.
 */
package com.galvirel.cjld.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import com.galvirel.cjld.AppTestCase;
import com.galvirel.cjld.activity.JJGoodsDetailActivity;
import com.galvirel.cjld.activity.SoundDetailActivity;
import com.galvirel.cjld.activity.VideoActivity;
import com.galvirel.cjld.app.PlayerManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Sound through the player service, the floating player, and video. */
public class SoundTest extends AppTestCase {

    /** The host gives every sound 3 s: this waits one out. */
    private void listen() throws InterruptedException {
        // 3500 ms is past the 3-second sound, and settle() afterwards lets the app react to its
        // end.
        Thread.sleep(3500);
        app.settle();
    }

    @Test
    public void aLecturePlaysItsItemsInTurn() throws Exception {
        logIn();
        app.tap("tab_home");
        app.tap("精讲：唐诗入门");
        app.tap("唐诗入门 第1集");
        assertFront(SoundDetailActivity.class);
        // Playback starts on opening, and the backend records one play of item 521.
        assertTrue(app.find("play_restart").isSelected());
        assertEquals("00:03", text("play_total_time"));
        assertEquals(1, backend.playCount(521));

        app.tap("play_restart");
        assertFalse(app.find("play_restart").isSelected());
        // Both taps hit the same button, and the wait comes between them.
        waitBeforeTheSameButton();
        app.tap("play_restart");
        assertTrue(app.find("play_restart").isSelected());

        app.tap("play_content");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.back();
        app.tap("play_collect");
        assertToast("收藏成功");

        listen();
        assertEquals("唐诗入门 第2集", text("play_name"));
        // When item 1 ends, item 2 starts by itself and is counted once as 522.
        assertEquals(1, backend.playCount(522));
    }

    @Test
    public void anItemNotBoughtIsNotPlayed() throws Exception {
        app.tap("精讲：论语二十讲");
        app.tap("论语二十讲 第1集");
        assertTrue(PlayerManager.getInstance().isPlaying());
        listen();
        assertToast("播放失败，请购买");
        // The item plays at first, but once the sound ends the refusal toast shows and playback
        // has stopped.
        assertFalse(PlayerManager.getInstance().isPlaying());
    }

    @Test
    public void theFloatingPlayerStandsOverTheOtherScreens() {
        app.tap("精讲：唐诗入门");
        app.tap("唐诗入门 第1集");
        app.back();
        assertFront(JJGoodsDetailActivity.class);
        assertEquals("唐诗入门 第1集", text("play_title"));
        // The floating player's status is selected while sound plays and clears when tapped;
        // closing it hides the title.
        assertTrue(app.find("play_status").isSelected());
        app.tap("play_status");
        assertFalse(app.find("play_status").isSelected());
        app.tap("play_close");
        assertFalse(shown("play_title"));
    }

    @Test
    public void thePlayerTabOpensAnEmptyPlayerBeforeAnyPlay() {
        app.tap("tab_player");
        assertFront(SoundDetailActivity.class);
    }

    @Test
    public void aVideoPlaysItsAddress() {
        app.tap("视频：一堂写作课");
        app.tap("good_try_read");
        assertFront(VideoActivity.class);
        // The VideoView is the first child of the activity's content view.
        VideoView video = (VideoView) ((android.view.ViewGroup) app.front().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(backend.url() + "/files/video.mp4", shadowOf(video).getVideoURIString());
    }
}
