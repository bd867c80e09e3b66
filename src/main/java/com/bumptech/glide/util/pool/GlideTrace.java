/*
 * Tracing hooks that take a section name, or a format with one to three arguments, plus an end
 * call; every method body here is empty, so calls have no effect.
 */
package com.bumptech.glide.util.pool;

public final class GlideTrace {
  public static void beginSection(String sectionName) { }
  public static void beginSectionFormat(String format, Object first) { }
  public static void beginSectionFormat(String format, Object first, Object second) { }
  public static void beginSectionFormat(String format, Object first, Object second, Object third) { }

  public static void endSection() { }
}
