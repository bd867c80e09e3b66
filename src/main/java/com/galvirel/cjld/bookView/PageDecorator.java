/*
 * Draws the header and footer on top of what PageRenderer lays out. drawHeader writes the chapter
 * name from a ChapterNameProvider. drawFooter draws a battery outline with a charge fill, the
 * current time and, once the chapter is fully paginated, the page number. Both read sizes from the
 * shared readConfig and draw with its single extra Paint. That Paint is changed in place:
 * drawFooter leaves it gray and in FILL style, and drawHeader resets its typeface.
 */
package com.galvirel.cjld.bookView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Page内容装饰器
 * 添加了 页眉、页脚信息
 */
public class PageDecorator extends PageRenderer {

    // 获取页眉信息的接口
    private ChapterNameProvider headerListener;

    @SuppressWarnings("unused")
    public void setOnDrawHeaderListener(ChapterNameProvider headerListener) {
        this.headerListener = headerListener;
    }

    /**
     * The chapter manager goes to PageRenderer, which exposes it as chapterManager for the page
     * lookup in drawFooter.
     */
    public PageDecorator(ChapterManager mChapterManager) {
        super(mChapterManager);
    }

    /**
     * 绘制页眉的回调
     */
    public interface ChapterNameProvider {

        String getChapterName();
    }

    /**
     * 画页眉
     *
     * @param canvas 画布
     */
    @Override
    protected void drawHeader(Canvas canvas) {
        // Without a provider the header is skipped entirely.
        if (headerListener == null) return;

        String title = headerListener.getChapterName();
        StringBuilder sb = new StringBuilder();
        // Splits the title after its first "章" and inserts a space there; with no "章", indexOf
        // gives -1, the first append adds nothing and the whole title follows a leading space.
        sb.append(title, 0, title.indexOf("章")+1).append(" ");
        sb.append(title.substring(title.indexOf("章")+1));

        title =  sb.toString();
        Paint extraPaint = readConfig.getExtraPaint();
        // Drawn at the left margin, with the extra text height used as the baseline.
        canvas.drawText(title, readConfig.getMarginWidth(),readConfig.getExtraTextHeight(), extraPaint);
        extraPaint.setTypeface(null); // 重置字体
    }

    /**
     * 画页脚
     *
     * @param canvas 画布
     */
    @Override
    protected void drawFooter(Canvas canvas) {
        Paint extraPaint = readConfig.getExtraPaint();
        int pageWidth = readConfig.getWidth();
        int pageHeight = readConfig.getHeight();
        float marginWidth = readConfig.getMarginWidth();
        float batteryWidth =readConfig.getBatteryWidth();//电池的宽度
        float batteryHeight = readConfig.getBatteryHeight();//电池的高度

        extraPaint.setColor(Color.GRAY);//设置画笔的颜色
        extraPaint.setStyle(Paint.Style.STROKE);
        float margin = batteryHeight+5;//距离下方电池图案的距离，是电池高度+5
        // With batteryHeight 20 and pageHeight 1000, top is 975 and bottom 995; after the 5 px
        // lift the outline spans 970 to 990, level with the time baseline at pageHeight - 10.
        float top = pageHeight - margin;
        float bottom = pageHeight - margin + batteryHeight;
        float left = marginWidth;
        float width = left + batteryWidth;
        //画4边框的电池
        canvas.drawRect(left, top-5, width, bottom-5, extraPaint);//电池整体上移5像素

        // The terminal cap is a 3 px wide rectangle to the right of the body, covering the middle
        // half of its height.
        canvas.drawRect(width, top - 5 + batteryHeight/4, width + 3, top - 5 + batteryHeight/4*3, extraPaint);
        //在框内填充电池显示电量
        extraPaint.setStyle(Paint.Style.FILL);
        // The fill is inset by 2 px inside the outline. Its width scales with getBatteryPercent,
        // which is expected to be a fraction from 0 to 1.
        canvas.drawRect(marginWidth + 2, top + 2 - 5,
                marginWidth + 2 + (batteryWidth - 4) * readConfig.getBatteryPercent(), bottom - 2 - 5, extraPaint);



        /*电池绘制完成,绘制时间*/
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The clock is read on every draw, so the shown time changes only when the page is
        // redrawn.
        String time = sdf.format(new Date());
        //画时间
        canvas.drawText(time, marginWidth + batteryWidth + 3 + 10, pageHeight - 10, extraPaint);

        // 画页数
        Chapter chapter = chapterManager.getChapter(ChapterManager.PageJump.CURRENT);
        // Page numbers appear only after pagination of the chapter has finished; the index is
        // shown one-based and right-aligned by measuring its drawn width.
        if (chapter.isFinish()) {
            String pageInfo = (chapter.getCurPageIndex() + 1) + "/" + chapter.getPageCount();
            float footerWidth = extraPaint.measureText(pageInfo);
            canvas.drawText(pageInfo, pageWidth - footerWidth -marginWidth, pageHeight - 10, extraPaint);
        }

    }

}
