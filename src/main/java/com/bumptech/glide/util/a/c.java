package com.bumptech.glide.util.a;

import android.support.annotation.NonNull;

public abstract class c {
  private c() { }

  abstract void setRecycled(boolean isRecycled);

  public abstract void throwIfRecycled();

  public static @NonNull c newInstance() {
    return new a();
  }

  /**
   * The recycled flag is volatile, so a release on one thread is seen by a check on another.
   */
  private static class a extends c {
    private volatile boolean a;

    a() { }

    @Override
    public void throwIfRecycled() {
      // Throws once setRecycled(true) has run, until setRecycled(false) clears the flag.
      if (a) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void setRecycled(boolean isRecycled) {
      a = isRecycled;
    }
  }
}
