/*
 * Turns each playback command into a startService call on AudioService, with a numeric command
 * code in the Intent and, for playing and seeking, an extra value; destroyPlayer instead stops the
 * service. One lazily created instance is shared, and every Intent is built against the
 * application context.
 */
package com.galvirel.cjld.app;

import android.content.Intent;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.manager.AudioService;

/**
 *
 * 播放器控制类,负责播放的流程;
 *
 * 外界只需要调用此类的相关方法即可;
 */
public class AudioServiceController {


	private static AudioServiceController instance;

	public static AudioServiceController getInstance() {
		if (instance == null) {
			instance = new AudioServiceController();
		}
		return instance;
	}

	// 控制指令通过 Intent 的 flags 传给 AudioService，-1 表示不设置
	private Intent buildIntent(int flags) {
		final Intent serviceIntent = new Intent(BaseApplication.getInstance(), AudioService.class);
		if (flags != -1) {
			serviceIntent.setFlags(flags);
		}
		return serviceIntent;
	}

	public void startPlayer(String path) {
		// Code 1 means play, and the path to play travels in the "extra_data" extra.
		final Intent serviceIntent = buildIntent(1);
		serviceIntent.putExtra("extra_data", path);
		BaseApplication.getInstance().startService(serviceIntent);
	}

	public void stop() {
		BaseApplication.getInstance().startService(buildIntent(5));
	}

	public void fastForward() {
		BaseApplication.getInstance().startService(buildIntent(2));
	}

	public void rewind() {
		BaseApplication.getInstance().startService(buildIntent(3));
	}

	public void restartOrPause() {
		BaseApplication.getInstance().startService(buildIntent(4));
	}

	public void pause() {
		BaseApplication.getInstance().startService(buildIntent(6));
	}
	public void restart(){
		BaseApplication.getInstance().startService(buildIntent(7));
	}
	public void destroyPlayer(){
		// stopService only needs the target class, so no command code is set.
		BaseApplication.getInstance().stopService(buildIntent(-1));
	}
	public void seekTo(int position){
		Intent intent = buildIntent(8);
		// Code 8 is a seek, and the target position travels in the "EXTRA_TYPE" extra.
		intent.putExtra("EXTRA_TYPE",position);
		BaseApplication.getInstance().startService(intent);
	}
	
}
