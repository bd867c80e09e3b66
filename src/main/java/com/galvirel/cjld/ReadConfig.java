package com.galvirel.cjld;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * The reader's page settings: the page size and margins, the paints and colours, the line
 * spacing, night mode, the battery level and where pictures are cached.
 */
public class ReadConfig {
    private static final float LINE_SPACING_SCALE = 1.8f;

    private final float density;
    /**
     * The getters hand out these same Paint objects, so a change made by a caller affects every
     * later page.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint extraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint picPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final String readCacheRoot;
    private int width;
    private int height;
    private float normalLineSpacing;
    private float bigLineSpacing;
    /**
     * Starts at 1, a full battery, until the level is set.
     */
    private float batteryPercent = 1;

    public ReadConfig(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        // At density 2 this is 36 px.
        textPaint.setTextSize(18 * density);
        textPaint.setColor(Color.rgb(0x34, 0x34, 0x34));
        extraPaint.setTextSize(12 * density);
        extraPaint.setColor(Color.GRAY);
        readCacheRoot = new File(context.getCacheDir(), "read").getAbsolutePath();
        // The spacing is derived from the text size, so the paints must be set up before this
        // call.
        setSize(metrics.widthPixels, metrics.heightPixels);
    }

    /** The page is the reading view: its size sets the visible area. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        calLineSpacing();
    }

    /** Back to the plain spacing: half a line between lines, more between paragraphs. */
    public void calLineSpacing() {
        // This overwrites any spacing set through the setters. For example, 36 px text gives 18 px
        // between lines and 32.4 px between paragraphs.
        normalLineSpacing = getTextSize() / 2;
        bigLineSpacing = normalLineSpacing * LINE_SPACING_SCALE;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getMarginWidth() {
        return 16 * density;
    }

    /** The text starts below the header. */
    public float getMarginHeight() {
        return 36 * density;
    }

    /** The header's baseline. */
    public float getExtraTextHeight() {
        return 22 * density;
    }

    public float getVisibleWidth() {
        // For example, 720 - 2 × 32 = 656 px at density 2.
        return width - 2 * getMarginWidth();
    }

    /** Between the header and the footer. */
    public float getVisibleHeight() {
        // This is the height less a 36 dp header and a 32 dp footer. For example, 1280 - 72 - 64 =
        // 1144 px at density 2.
        return height - getMarginHeight() - 32 * density;
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public Paint getExtraPaint() {
        return extraPaint;
    }

    public Paint getPicPaint() {
        return picPaint;
    }

    public float getNormalLineSpacing() {
        return normalLineSpacing;
    }

    public void setNormalLineSpacing(float normalLineSpacing) {
        this.normalLineSpacing = normalLineSpacing;
    }

    public float getBigLineSpacing() {
        return bigLineSpacing;
    }

    public void setBigLineSpacing(float bigLineSpacing) {
        this.bigLineSpacing = bigLineSpacing;
    }

    public float getLineSpacingScale() {
        return LINE_SPACING_SCALE;
    }

    /** There is no night mode to switch to yet. */
    public boolean isNight() {
        return false;
    }

    public int getBackColor() {
        return Color.rgb(0xF5, 0xEF, 0xDC);
    }

    /** No picture behind the page: the back colour is drawn. */
    public Bitmap getBitmapBackground() {
        return null;
    }

    public float getBatteryWidth() {
        return 20 * density;
    }

    public float getBatteryHeight() {
        return 10 * density;
    }

    /** The battery level, 0 to 1. */
    public float getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(float batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public String getReadCacheRoot() {
        return readCacheRoot;
    }
}
