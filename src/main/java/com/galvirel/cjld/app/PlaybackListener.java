package com.galvirel.cjld.app;

/**
 * 对外提供的播放器状态监听器
 */
public interface PlaybackListener {

	// 播放音频
	void onPlay(String path);

	// 开始播放
	void onStart(String path);

	// 暂停播放
	void onPause(String path);

	// 停止播放
	void onStop(String path);

	// 完成播放
	void onComplete(String path);

	// 播放释放
	void onDestroy(String path);

	// 播放进度
	void progress(int full,int current,int pro);
}
