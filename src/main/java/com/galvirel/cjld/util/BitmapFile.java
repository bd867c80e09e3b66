package com.galvirel.cjld.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Pictures read from files for the reader.
 */
public class BitmapFile {

    /**
     * The file decoded and, where it is larger, scaled down to fit maxWidth by maxHeight with its
     * proportions kept. Null where the file can't be decoded.
     */
    public static Bitmap decodeToFit(String path, float maxWidth, float maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the size. Where the file can't be read, outWidth and outHeight stay -1, and
        // the loop below stops at once.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles while the halved size still reaches the limit. For 4000x3000 into 1000x1000 it
        // goes 2, then 4 (1000x750), and stops because 8 would give 500x375.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
        // Never enlarged.
        if (scale >= 1) {
            return bitmap;
        }
        // At least one pixel each way, so a very narrow picture still gets a valid size.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
