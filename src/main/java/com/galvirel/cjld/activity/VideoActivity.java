/*
 * Plays one video full screen, without the title bar. The address from "extra_data" gets the
 * resource base prepended when relative, then a VideoView with a MediaController is set up and
 * started at once.
 */
package com.galvirel.cjld.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.galvirel.cjld.AppConfig;

/**
 * Plays the video at the address under "extra_data"; an address without a scheme is taken from
 * RES_URL.
 */
public class VideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();
        String url = getIntent().getStringExtra("extra_data");
        // Any address without "://" counts as relative, so "v/a.mp4" becomes AppConfig.resUrl +
        // "v/a.mp4"; a null extra is left as is.
        if (url != null && !url.contains("://")) {
            url = AppConfig.resUrl + url;
        }
        VideoView video = new VideoView(this);
        setContentView(video);
        MediaController controller = new MediaController(this);
        // The controller is anchored to the video so its play and seek bar sits over it.
        controller.setAnchorView(video);
        video.setMediaController(controller);
        video.setVideoURI(Uri.parse(url));
        video.start();
    }
}
