package com.galvirel.cjld.event;

import java.util.List;

/**
 * 选图事件: the paths of the pictures picked.
 */
public class MultiImageEvent {
    private final List<String> images;

    /**
     * The list is kept as given and shared with the caller.
     */
    public MultiImageEvent(List<String> images) {
        this.images = images;
    }

    public List<String> getImages() {
        return images;
    }
}
