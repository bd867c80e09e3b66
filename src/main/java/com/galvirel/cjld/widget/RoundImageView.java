/*
 * Draws its drawable clipped to a rounded rectangle or a circle, optionally over a blurred shadow
 * shape of a chosen color. On each draw, onDraw works out the content box inside the padding and
 * the smaller inner box inside the shadow, stores both in fields, turns the drawable into a bitmap
 * and stretches it to the inner box. The clipping helpers read those size fields and the paint
 * that initPaint has just made, so they only work when called from onDraw after those steps.
 */
package com.galvirel.cjld.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvirel.cjld.R;

public class RoundImageView extends AppCompatImageView {
    /**
     * View的宽度
     */
    private int viewWidth;
    /**
     * View的高度
     */
    private int viewHeight;

    /**
     * 圆角大小
     */
    private float cornerRadius;

    /**
     * 是否需要阴影
     */
    private boolean shadowEnabled;
    /**
     * 是否需要圆形图片
     */
    private boolean isCircle;
    /**
     * 阴影颜色
     */
    private int shadowColor;
    /**
     * 阴影大小
     */
    private float shadowRadius;

    /**
     * 画笔
     */
    private Paint paint;

    /**
     * Size of the image area: the content box minus shadowRadius on each side, set in onDraw
     * before any helper reads it.
     */
    private int innerWidth;

    private int innerHeight;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ImageView.ScaleType.FIT_XY);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView,
                defStyle, 0);
        if (typedArray != null) {
            // Attributes are read by position in the RoundImageView styleable, so each index
            // depends on the order of its declaration; missing ones fall back to the given
            // defaults.
            cornerRadius = typedArray.getDimension(1, 0);
            shadowRadius = typedArray.getDimension(3, 0);
            isCircle = typedArray.getBoolean(0, false);
            shadowEnabled = typedArray.getBoolean(2, false);
            shadowColor = typedArray.getInteger(4, 0xFFE4E4E4);
            typedArray.recycle();
        } else {
            cornerRadius = 0;
            shadowRadius = 0;
            isCircle = false;
            shadowEnabled = false;
            shadowColor = 0xFFE4E4E4;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Width and height come from the canvas rather than the measured size, and are recomputed
        // on every draw.
        viewWidth = canvas.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        viewHeight = canvas.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        //没有阴影
        if (!shadowEnabled) {
            shadowRadius = 0;
        }
        // The cast applies before doubling, so a radius of 7.6 on a 200-pixel content width gives
        // 200 - 7 * 2 = 186.
        innerWidth = viewWidth - (int) shadowRadius * 2;
        innerHeight = viewHeight - (int) shadowRadius * 2;
        // With no drawable yet, or no room inside the shadow, there is nothing to draw.
        Bitmap imageSrc = drawableToBitmap(getDrawable());
        if (imageSrc == null || innerWidth <= 0 || innerHeight <= 0) return;
        // Width and height scale independently, so the image is stretched to the inner box without
        // keeping its aspect ratio.
        Bitmap imageDst = scaleBitmap(imageSrc, innerWidth, innerHeight);
        // A fresh Paint per draw keeps the shader, shadow layer and color set by the previous draw
        // from carrying over.
        initPaint();
        if (isCircle) {
            Bitmap circleBitmap = circleBitmap(imageDst);
            // With a shadow the bitmap is the full content size and the image sits shadowRadius
            // inside it; otherwise it is the inner size.
            canvas.drawBitmap(circleBitmap, this.getPaddingLeft(), this.getPaddingTop(), null);
        } else {
            Bitmap roundBitmap = roundRectBitmap(imageDst);
            canvas.drawBitmap(roundBitmap, this.getPaddingLeft(), this.getPaddingTop(), null);
        }

    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * 获得圆角矩形的图片
     *
     * @param src 位图
     * @return 带圆角位图
     */
    private Bitmap roundRectBitmap(Bitmap src) {
        if (src == null) {
            throw new NullPointerException("Bitmap can't be null");
        }
        // The source is already the inner size, so the CLAMP shader maps it pixel for pixel onto a
        // rectangle at the origin, and painting the rounded rectangle with it leaves the corners
        // transparent.
        BitmapShader bitmapShader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Bitmap bitmap = Bitmap.createBitmap(innerWidth, innerHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.setShader(bitmapShader);
        RectF rect = new RectF(0, 0, innerWidth, innerHeight);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        if (shadowEnabled) {
            paint.setShader(null);
            paint.setColor(shadowColor);
            paint.setShadowLayer(shadowRadius, 1, 1, shadowColor);
            // The shadow shape is inset by shadowRadius on a content-sized bitmap so the blur has
            // room to spread before the bitmap edge.
            Bitmap shadowBitmap = Bitmap.createBitmap(viewWidth,
                    viewHeight, Bitmap.Config.ARGB_8888);
            Canvas shadowCanvas = new Canvas(shadowBitmap);
            RectF shadowRect = new RectF(shadowRadius, shadowRadius, viewWidth - shadowRadius, viewHeight - shadowRadius);
            shadowCanvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            // Clearing the shadow layer before the image is drawn keeps the image itself from
            // casting a second blur.
            paint.setShadowLayer(0, 0, 0, 0x00FFFFFF);
            shadowCanvas.drawBitmap(bitmap, shadowRadius, shadowRadius, paint);
            return shadowBitmap;
        }
        return bitmap;
    }


    /**
     * 获得圆形的图片
     *
     * @param src 位图
     * @return 圆形位图
     */
    private Bitmap circleBitmap(Bitmap src) {
        if (src == null) {
            throw new NullPointerException("Bitmap can't be null");
        }
        BitmapShader bitmapShader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Bitmap bitmap = Bitmap.createBitmap(innerWidth, innerHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The circle's radius is half the shorter side and it is centered in the inner box, so a
        // 186 by 120 box gives a circle of radius 60 at (93, 60) with transparent sides.
        paint.setShader(bitmapShader);
        //注意这里要用半径
        canvas.drawCircle(innerWidth / 2, innerHeight / 2, Math.min(innerWidth, innerHeight) / 2, paint);
        //阴影
        if (shadowEnabled) {
            paint.setShader(null);
            paint.setColor(shadowColor);
            paint.setShadowLayer(shadowRadius, 1, 1, shadowColor);
            Bitmap shadowBitmap = Bitmap.createBitmap(viewWidth,
                    viewHeight, Bitmap.Config.ARGB_8888);
            Canvas shadowCanvas = new Canvas(shadowBitmap);
            // Centering on the content box puts the shadow circle under the image circle, which is
            // drawn shadowRadius in from the corner of the same bitmap.
            shadowCanvas.drawCircle(viewWidth / 2, viewHeight / 2, Math.min(innerWidth, innerHeight) / 2, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setShadowLayer(0, 0, 0, 0x00FFFFFF);
            shadowCanvas.drawBitmap(bitmap, shadowRadius, shadowRadius, paint);
            return shadowBitmap;
        }
        return bitmap;
    }

    /**
     * 测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken whatever the mode, so the drawable's size never affects
        // measurement and wrap_content takes all the room the parent offers.
        int widthMeasure = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasure = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widthMeasure, heightMeasure);
    }

    /**
     * drawable转bitmap
     *
     * @param drawable 图片
     * @return 位图，drawable为空时返回null
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable gives back its own bitmap, which is only read from here on.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size, which reports -1, is drawn at the inner size.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : innerWidth,
                drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : innerHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 获得缩放后的图片
     *
     * @param origin 原图
     * @param newWidth 新宽度
     * @param newHeight 新高度
     * @return new Bitmap
     */
    private Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        // For example, scaling 400 by 300 to 186 by 186 uses factors 0.465 and 0.62; the true
        // argument filters the result while scaling.
        float widthScale = newWidth / (float)width;
        float heightScale = newHeight / (float)height;
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

}
