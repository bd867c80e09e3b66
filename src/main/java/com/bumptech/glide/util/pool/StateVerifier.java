/*
 * Tracks whether a pooled object has been released: setRecycled stores a flag and throwIfRecycled
 * throws IllegalStateException once it is true. The private constructor keeps every subclass
 * inside this class, and newInstance hands out the default one.
 */
package com.bumptech.glide.util.pool;

import android.support.annotation.NonNull;

public abstract class StateVerifier {
  private StateVerifier() { }

  abstract void setRecycled(boolean isRecycled);

  public abstract void throwIfRecycled();

  public static @NonNull StateVerifier newInstance() {
    return new DefaultStateVerifier();
  }

  private static class DefaultStateVerifier extends StateVerifier {
    /**
     * volatile so a flag set on one thread is seen by a check on another.
     */
    private volatile boolean isReleased;

    DefaultStateVerifier() { }

    @Override
    public void throwIfRecycled() {
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void setRecycled(boolean isRecycled) {
      isReleased = isRecycled;
    }
  }
}
