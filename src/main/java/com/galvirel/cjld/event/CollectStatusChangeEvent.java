/*
 * Event object carrying whether an item is now collected or not.
 */
package com.galvirel.cjld.event;

public class CollectStatusChangeEvent {
    //是否被收藏
    public boolean isCollect;

    public CollectStatusChangeEvent(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
