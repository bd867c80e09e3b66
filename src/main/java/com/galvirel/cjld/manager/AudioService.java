/*
 * Plays one audio address at a time with a single MediaPlayer, which is created on the first play
 * and reset for each later one. Commands arrive as intent flags in onStartCommand. play prepares
 * asynchronously, and onPrepared then starts playback and the once-a-second progress loop. Pause,
 * restart and seek act only on a prepared player, and every change is mirrored in the public
 * static fields and reported through tell(), so a null playbackListener is never called. The
 * progress runnable posts itself again only while isPlaying, so pausing, completing or failing
 * ends the loop.
 */
package com.galvirel.cjld.manager;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.galvirel.cjld.app.PlaybackListener;

/**
 * The player. AudioServiceController drives it by the flags of the intent: 1 play "extra_data",
 * 2 fast forward, 3 rewind, 4 play or pause, 5 stop, 6 pause, 7 restart, 8 seek to the share of
 * the sound (in percent) under "EXTRA_TYPE". Its state stands in the static fields that
 * PlayerManager reads, and playbackListener hears each change and, while playing, the progress
 * every second. Stopping the service releases the player.
 */
public class AudioService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Skip size of fast forward and rewind in milliseconds: 15000 ms is 15 seconds.
     */
    private static final int STEP = 15000;

    public static boolean isPlaying;
    public static boolean prepared;
    public static String playingUrl;
    public static int duration;
    public static int currentDuration;
    public static PlaybackListener playbackListener;

    private MediaPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reads the position each second while playing; once isPlaying drops, the next run stops
     * posting itself.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && isPlaying) {
                currentDuration = player.getCurrentPosition();
                if (playbackListener != null) {
                    // The percent is position times 100 over length, so 45000 of 180000 ms gives
                    // 25; a duration of 0 reports 0 instead of dividing by zero.
                    playbackListener.progress(duration, currentDuration, duration == 0 ? 0 : currentDuration * 100 / duration);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent there is no command to read.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // The command travels in the intent's flags field, not in an extra.
        switch (intent.getFlags()) {
            case 1:
                play(intent.getStringExtra("extra_data"));
                break;
            case 2:
                // seek clamps the target to the range from 0 to duration, so 170000 + 15000 on a
                // 180000 ms sound lands at 180000.
                seek(currentDuration + STEP);
                break;
            case 3:
                seek(currentDuration - STEP);
                break;
            case 4:
                if (isPlaying) {
                    pause();
                } else {
                    restart();
                }
                break;
            case 5:
                // Stop keeps the player object; with prepared false, seek and restart are ignored
                // until the next play.
                if (player != null && prepared) {
                    player.stop();
                    isPlaying = false;
                    prepared = false;
                    tell().onStop(playingUrl);
                }
                break;
            case 6:
                pause();
                break;
            case 7:
                restart();
                break;
            case 8:
                // EXTRA_TYPE is a percent: with 180000 ms and 50 the target is 90000. Multiplying
                // before dividing keeps the integer result exact to the millisecond.
                seek(duration * intent.getIntExtra("EXTRA_TYPE", 0) / 100);
                break;
        }
        return START_NOT_STICKY;
    }

    private void play(String url) {
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
        } else {
            // Reset returns the existing player to its idle state so it can take a new data
            // source.
            player.reset();
        }
        // State is cleared before preparing, so readers never see the previous sound's length or
        // position.
        isPlaying = false;
        prepared = false;
        playingUrl = url;
        duration = 0;
        currentDuration = 0;
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            // A bad address or a player in the wrong state goes down the same path as a playback
            // error and reports onStop.
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // The length is known only after preparation; until then duration stays 0 and percent
        // seeks go to 0.
        duration = mp.getDuration();
        mp.start();
        isPlaying = true;
        tell().onPlay(playingUrl);
        // Starts the progress loop that the runnable keeps alive while playing.
        handler.post(progress);
    }

    private void pause() {
        if (player != null && isPlaying) {
            player.pause();
            isPlaying = false;
            tell().onPause(playingUrl);
        }
    }

    private void restart() {
        if (player != null && prepared && !isPlaying) {
            player.start();
            isPlaying = true;
            tell().onStart(playingUrl);
            handler.post(progress);
        }
    }

    private void seek(int position) {
        if (player != null && prepared) {
            // Stores the clamped target so the next fast forward or rewind counts from it without
            // waiting for a progress tick.
            currentDuration = Math.max(0, Math.min(position, duration));
            player.seekTo(currentDuration);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        isPlaying = false;
        // The position is pinned to the end so the shown progress reads as complete.
        currentDuration = duration;
        tell().onComplete(playingUrl);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        isPlaying = false;
        prepared = false;
        tell().onStop(playingUrl);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onDestroy() {
        // The pending progress tick is removed before the player is released and nulled.
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        // The address is kept before the fields are cleared, so onDestroy still reports which
        // sound ended.
        String url = playingUrl;
        isPlaying = false;
        prepared = false;
        playingUrl = null;
        duration = 0;
        currentDuration = 0;
        tell().onDestroy(url);
        super.onDestroy();
    }

    /** The listener, or one that hears nothing. */
    private static PlaybackListener tell() {
        return playbackListener != null ? playbackListener : SILENT;
    }

    /**
     * A no-op listener that tell() returns when no playbackListener is set.
     */
    private static final PlaybackListener SILENT = new PlaybackListener() {
        public void onPlay(String path) { }
        public void onStart(String path) { }
        public void onPause(String path) { }
        public void onStop(String path) { }
        public void onComplete(String path) { }
        public void onDestroy(String path) { }
        public void progress(int full, int current, int pro) { }
    };
}
