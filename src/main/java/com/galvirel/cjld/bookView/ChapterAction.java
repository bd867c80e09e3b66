package com.galvirel.cjld.bookView;

/**
 * Why a chapter is asked for; its value travels in the models' messages. None is silent: a
 * failure is always shown.
 */
public enum ChapterAction {
    /** The chapter the reader opens with. */
    OPEN(0),
    /** Reading on past the last page. */
    NEXT(1),
    /** Turning back past the first page: the chapter opens at its end. */
    PREVIOUS(2);

    /**
     * This number travels in the messages. Renaming or reordering the constants leaves it
     * unchanged.
     */
    private final int value;

    ChapterAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean isSilent() {
        return false;
    }
}
