/*
 * An immutable event that carries only the id of the goods that started playing.
 */
package com.galvirel.cjld.event;

/**
 * 播放次数事件: a goods started playing.
 */
public class AddPlayCountEvent {
    private final int goodId;

    public AddPlayCountEvent(int goodId) {
        this.goodId = goodId;
    }

    public int getGoodId() {
        return goodId;
    }
}
