/*
 * Groups audio playback messages as nested classes, one per state change: play, start, pause,
 * stop, update, complete, destroy and progress. Six of them carry the audio address so a receiver
 * can tell which track changed. Complete also says whether another track follows, and Progress
 * carries position numbers. Each class with fields has both a no-argument constructor and a
 * filling one, so fields may stay at their defaults of null, false or zero.
 */
package com.galvirel.cjld.event;

/**
 * 全局音频播放状态
 */

public class GlobalPlayStatusEvent {
    public static class Play {
        public String playUrl; //音频的地址
        public Play() {

        }
        public Play(String playUrl) {
            this.playUrl=playUrl;
        }
    }

    public static class Start {
        public String playUrl; //音频的地址

        public Start() {

        }
        public Start(String playUrl) {
            this.playUrl=playUrl;
        }
    }

    public static class Pause {
        public String playUrl; //音频的地址

        public Pause() {

        }
        public Pause(String playUrl) {
            this.playUrl=playUrl;
        }
    }

    public static class Stop {
        public String playUrl; //音频的地址

        public Stop() {

        }
        public Stop(String playUrl) {
            this.playUrl=playUrl;
        }
    }

    /**
     * Carries no data; its type alone is the message.
     */
    public static class Update {

    }

    public static class Complete {
        public String playUrl; //音频的地址
        public boolean hasNext; //是否还有下一首

        public Complete() {

        }
        public Complete(String playUrl, boolean hasNext) {
            this.playUrl=playUrl;
            this.hasNext=hasNext;
        }
    }

    public static class Destroy {
        public String playUrl; //音频的地址

        public Destroy() {

        }
        public Destroy(String playUrl) {
            this.playUrl=playUrl;
        }
    }

    /**
     * 进度刷新事件消息
     */
    public static class Progress {
        /**
         * The three values are stored as given; no relation between them is checked here.
         */
        public int progress; //播放进度
        public int currentPosition; //当前位置
        public int duration; //总共时长
        public Progress() {

        }

        public Progress(int progress,int currentPosition, int duration) {
            this.progress=progress;
            this.currentPosition=currentPosition;
            this.duration=duration;
        }
    }
}
