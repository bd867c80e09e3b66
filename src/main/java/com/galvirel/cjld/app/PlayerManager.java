/*
 * Adds playlist handling on top of AudioServiceController and reads playback state straight from
 * AudioService's static fields. The playlist, an allow-free flag and a current position are set by
 * playList, then moved by playByPosition, playNext and playLast. play installs a listener in
 * AudioService that reposts each callback as an EventBus event. When a track completes, the
 * listener advances to the next item, so a list plays through until playByPosition runs past the
 * end and destroys the player. An item plays only if allowFree is set or its free_read value is 1.
 */
package com.galvirel.cjld.app;

import android.text.TextUtils;
import android.widget.Toast;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.bean.GoodsInfo;
import com.galvirel.cjld.event.AddPlayCountEvent;
import com.galvirel.cjld.event.GlobalPlayStatusEvent;
import com.galvirel.cjld.manager.AudioService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayerManager {
    private static PlayerManager instance;

    public static PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    private PlaybackListener listener = new PlaybackListener() {

        @Override
        public void onPlay(String url) {
            EventBus.getDefault().post(new GlobalPlayStatusEvent.Play(url));
            // Posts a play-count event for the item at the current playlist position.
            EventBus.getDefault().post(new AddPlayCountEvent(getCurrentPlayingGoods().getGoods_id()));
        }

        @Override
        public void onStart(String url) {
            EventBus.getDefault().post(new GlobalPlayStatusEvent.Start(url));
        }

        @Override
        public void onPause(String url) {
            EventBus.getDefault().post(new GlobalPlayStatusEvent.Pause(url));
        }

        @Override
        public void progress(int full, int current, int pro) {
            EventBus.getDefault().post(new GlobalPlayStatusEvent.Progress(full, current, pro));
        }

        @Override
        public void onStop(String url) {
            EventBus.getDefault().post(new GlobalPlayStatusEvent.Stop(url));
        }

        @Override
        public void onComplete(String url) {
            // isPositionValid is read before the position is advanced, so the event says whether
            // the finished track was a playlist item.
            EventBus.getDefault().post(new GlobalPlayStatusEvent.Complete(url, isPositionValid()));
            // Past the last item this ends playback: with 3 items, completing index 2 calls
            // playByPosition(3), which resets position to 0 and destroys the player.
            playByPosition(position + 1);
        }

        @Override
        public void onDestroy(String url) {
            EventBus.getDefault().post(new GlobalPlayStatusEvent.Destroy(url));
        }
    
    };


    public boolean isPlaying() {
        return AudioService.isPlaying;
    }

    // ------------------------播放控制----------------------
    public void play(String path){
        // 设置
        AudioService.playbackListener = listener;
        // The listener is set before the start request is sent, so callbacks for this path reach
        // it.
        AudioServiceController.getInstance().startPlayer(path);
    }
    public void pause(){
        AudioServiceController.getInstance().pause();
    }
    public void restart(){
        AudioServiceController.getInstance().restart();
    }
    public void rewind(){
        AudioServiceController.getInstance().rewind();
    }
    public void fastForward(){
        AudioServiceController.getInstance().fastForward();
    }
    public void stop(){
        AudioServiceController.getInstance().stop();
    }
    public void onDestroy(){
        AudioServiceController.getInstance().destroyPlayer();
    }
    // -------------------------------------------

    public String getPlayingUrl() {
        return AudioService.playingUrl;
    }

    // 获取总时长
    public int getDuration() {
        return AudioService.duration;
    }

    // 获取当前时长
    public int getCurrentDuration() {
        return AudioService.currentDuration;
    }

    public boolean hasPrepared() {
        return AudioService.prepared;
    }
    // -------------------------------------------

    // 获取播放进度
    public int getProgress() {
        if (getDuration() == 0){
            return 0;
        }
        // Integer percentage that rounds down: current 30000 and duration 120000 give 3000000 /
        // 120000 = 25; the check above avoids dividing by zero before a duration is known.
        return getCurrentDuration()*100 /getDuration();
    }

    //快进到某个地方
    public void seekTo(int position){
        AudioServiceController.getInstance().seekTo(position);
    }


    // 维护播放列表
    private List<GoodsInfo> playList;
    private boolean allowFree;
    private int position;
    public void playList(boolean free, List<GoodsInfo> list, int pos) {
        // The flag and list are stored even when the list is empty; position is then left
        // unchanged.
        allowFree = free;
        playList = list;


        if (list == null || list.isEmpty()) {
            return;
        }

        // A negative pos is not rejected here; playByPosition treats it as out of range and
        // destroys the player.
        if (pos >= list.size()) {
            throw new RuntimeException("position 异常");
        }

        position = pos;
        playByPosition(position);
    }

    public void playByPosition(int pos) {
        // Position is stored before the range check, so an invalid pos leaves it reset to 0
        // instead.
        position = pos;
        if (playList == null || playList.isEmpty() || pos < 0 || pos >= playList.size()) {
            position = 0;
            onDestroy();
            return;
        }

        GoodsInfo data = playList.get(pos);
        // Items that are neither covered by allowFree nor marked free_read 1 are not played; a
        // message is shown and the player is destroyed.
        if (allowFree || data.getFree_read() == 1) {
            if (TextUtils.isEmpty(data.getGoods_url())) {
                Toast.makeText(BaseApplication.getInstance(), "播放失败", Toast.LENGTH_SHORT).show();
                onDestroy();
                return;
            }
            // Stored goods URLs are relative and are prefixed with AppConfig.defaultUrl.
            play(AppConfig.defaultUrl + data.getGoods_url());
        } else {
            Toast.makeText(BaseApplication.getInstance(), "播放失败，请购买", Toast.LENGTH_SHORT).show();
            onDestroy();
        }
    }


    public void playNext() {
        // With an empty list, size - 1 is -1, so this check passes and playByPosition(1) destroys
        // the player.
        if (playList == null || position == playList.size() - 1) {
            Toast.makeText(BaseApplication.getInstance(), "无下一个音频", Toast.LENGTH_SHORT).show();
            return;
        }

        playByPosition(position + 1);
    }
    public void playLast() {
        if (playList == null || position == 0) {
            Toast.makeText(BaseApplication.getInstance(), "无上一个音频", Toast.LENGTH_SHORT).show();
            return;
        }

        playByPosition(position - 1);
    }
    // 获取播放列表  
    public List<GoodsInfo> getPlayList() {
        return playList;
    }

    // 获取当前播放的商品
    public GoodsInfo getCurrentPlayingGoods() {
        List<GoodsInfo> list = getPlayList();
        if (list == null || list.isEmpty()) {
            return null;
        }
        // getCurrentPosition also clamps a stale position, so this lookup stays within the list.
        return list.get(getCurrentPosition());
    }
    
    // 获取当前播放的位置
    public int getCurrentPosition() {
        if (playList == null || playList.isEmpty()){
            return 0;
        }

        // Writes the reset back to the field, so later calls also see 0 after the list shrinks.
        if (position >= playList.size()) {
            position = 0;
        }

        return position;


    }
    private boolean isPositionValid() {
        List<GoodsInfo> list = getPlayList();
        // Only true when position indexes an existing item of a non-null list.
        return list != null && position < list.size() && position >= 0;
    }
}
