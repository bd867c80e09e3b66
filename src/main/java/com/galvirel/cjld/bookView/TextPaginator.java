/*
 * Breaks a chapter's text into pages of line segments. The text is split at "<br>" into
 * paragraphs, each paragraph becomes width-fitted lines or one image segment, and segments stack
 * onto a page until their summed heights exceed the page height. parse first lays out a window
 * synchronously: four pages forward from pagePosition and three backward. It publishes that
 * window, then a background thread extends the layout to both ends, sets finished, republishes and
 * posts message 34 to the handler. collectPages, addSegment and layoutText share the working pages
 * list and the usedHeight and pageCount counters, so only one pass may run at a time.
 */
package com.galvirel.cjld.bookView;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.util.BitmapFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 文本分页器
 * 根据字体、行距...等计算一段文本如果按指定的格式排，可排成多少页。
 * <br>最后生成了页面列表 <code>List<Vector<TextSegment>> pageList</code>
 */
public class TextPaginator {
    /**
     * Character offset where the synchronous window starts; it must be set before parse to take
     * effect.
     */
    private int pagePosition;

    /**
     * Working list filled by collectPages and addSegment during layout; readers see only copies of
     * it.
     */
    private List<Vector<TextSegment>> pages;
    /**
     * Published snapshot; replaced whole, never edited, so a reader holds either the window or the
     * full layout.
     */
    private volatile List<Vector<TextSegment>> pageList;//已经布局好了的页面

    private final float lineSpacing;          // 行距
    private final float paragraphIndent;      // 段缩进
    private final float lineWidth;           // 行宽
    private final float pageHeight;           // 页高
    private final Paint textPaint;            // 文本画笔
    private final Paint extraPaint;           // 额外信息（页眉、页脚）画笔
    private final float charSpacing;          // 字间距


    /**
     * Running height of the page being built; together with pageCount it is reset by each
     * collectPages call and advanced by addSegment.
     */
    private float usedHeight = 0;             // 当前页面已布局好的高度
    /**
     * Counts pages closed by addSegment in the current collectPages call, which stops when it
     * reaches the requested number.
     */
    private int pageCount;                  // 已收集的页数

    private Handler handler;                  // 回调
    private Thread layoutThread;              // the background pass of the last parse

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Written by the background thread once both ends are laid out; volatile so the UI thread sees
     * it.
     */
    private volatile boolean finished;

    public boolean isFinish(){
        return finished;
    }

    /**
     * Before the background pass ends this holds only the synchronous window of at most seven
     * pages.
     */
    public List<Vector<TextSegment>> getPageList(){
        return pageList;
    }

    public void setPageList(List<Vector<TextSegment>> pageList){
        // a new list in one step: a reader on the main thread never sees it half filled
        this.pageList = new ArrayList<>(pageList);
    }

    /**
     * 构造函数
     *
     * @param lineSpacing     行距
     * @param paragraphIndent 段缩进
     * @param lineWidth       行宽
     * @param pageHeight      页高
     * @param textPaint       文本画笔
     * @param extraPaint      额外信息画笔
     * @param charSpacing     字间距
     */
    public TextPaginator(float lineSpacing, float paragraphIndent, float lineWidth, float pageHeight, Paint textPaint, Paint extraPaint, float charSpacing) {
        this.lineSpacing = lineSpacing;
        this.paragraphIndent = paragraphIndent;
        this.lineWidth = lineWidth;
        this.pageHeight = pageHeight;
        this.charSpacing = charSpacing;
        this.textPaint = textPaint;
        this.extraPaint = extraPaint;

        pagePosition = 0;
        pages = new ArrayList<>();
        pageList = new ArrayList<>();
    }

    public void setPagePosition(int pagePosition){
        this.pagePosition = pagePosition;
    }

    /**
     * 解析文本片段
     * @param text 文本
     */
    public synchronized void parse(final String text){
        // Synchronized so two parse calls cannot interleave their use of the shared working state.
        paginate(text,"<br>");
    }

    /**
     * 分页
     *
     * @param text 要分页的文本
     */
    private void paginate(final String text ,final String linePos) {
        // the last parse's background pass ends before this one takes the shared pages and counters
        if (layoutThread != null) {
            try {
                layoutThread.join();
            } catch (InterruptedException e) {
                // The interrupt flag is restored and layout goes ahead without waiting further.
                Thread.currentThread().interrupt();
            }
        }
        // The working list is rebuilt from scratch on each parse.
        pages.clear();
        finished = false;

        // Forward pass of up to four closed pages from pagePosition, then a backward pass of up to
        // three that inserts pages at the front.
        collectPages(pagePosition, text ,linePos ,true, 4);
        collectPages(pagePosition, text ,linePos, false, 3);

        setPageList(pages);

        Thread fastThread = new Thread() {
            @Override
            public void run() {
                // The window's first and last segment offsets bound the text already laid out. The
                // second pass extends the layout from those bounds to the end and to the start. A
                // text with no pages (an empty chapter) has nothing left to lay out.
                int firstOffset = pages.isEmpty() ? 0 : pages.get(0).firstElement().offset;
                // For a blank segment the text is empty, so end equals its offset.
                int end = pages.isEmpty() ? text.length() : pages.get(pages.size() - 1).lastElement().offset + pages.get(pages.size() - 1).lastElement().text.length();
                collectPages(end, text ,linePos ,true, -1);// 从前往后
                collectPages(firstOffset, text ,linePos ,false, -1);// 从后往前
                finished = true;

                if(handler != null){
                    setPageList(pages);
                    // finished is set even without a handler, but the full list is only
                    // republished and announced when a handler exists.
                    handler.sendEmptyMessage(34);
                }
            }
        };
        layoutThread = fastThread;
        fastThread.start();
    }

    /**
     * 收集多个连续的页面
     *
     * @param position 开始的位置
     * @param numPage  页面数
     */
    private void collectPages(int position, String text ,String linePos ,boolean forward, int numPage) {
        // Counters restart, so a nested call from the backward branch leaves them reset for the
        // caller.
        pageCount = 0;
        usedHeight = 0;
        Vector<TextSegment> page = new Vector<TextSegment>();
        // Forward walks toward the text end; backward walks toward offset 0 using the prefix
        // before position.
        while (forward ? position < text.length() : position > 0) {
            int end;
            if (forward) {
                end = text.indexOf(linePos, position);
            } else {// 从后往前
                // Searching only the prefix finds the separator closest before position.
                end = text.substring(0, position).lastIndexOf(linePos);
            }

            String line;
            if (end != -1) {
                if (forward) {
                    line = text.substring(position, end);
                } else {
                    line = text.substring(end + linePos.length(), position);
                }
                if (forward) {
                    // Forward moves past the separator; backward keeps end at the separator start,
                    // so the next prefix excludes it.
                    end = end + linePos.length();
                }
            } else {
                if (forward) {
                    line = text.substring(position);
                } else {
                    line = text.substring(0, position);
                }
                if (forward) {
                    end = text.length();
                } else {
                    end = 0;
                }
            }
            if (line.length() == 0) {// 空行
                TextSegment seg = new TextSegment(position, 0);
                // A blank line is kept only as a gap after real content: forward it needs a
                // previous segment that is not blank, backward a following segment with kind above
                // zero. Repeated blanks and blanks at a page edge are dropped.
                boolean flag = forward ? page.size() > 0 && page.get(page.size() - 1).kind != 0 : page.size() > 0 && page.get(0).kind > 0;
                if (flag) {
                    page = addSegment(seg, page, forward);
                }
            } else {
                if (!forward) {
                    // Backward, position is moved to the paragraph start so layoutText receives
                    // its absolute offset.
                    position = position - line.length();
                }
                page = layoutText(line, position, page, forward);
            }
            position = end;            // 将下一段赋为新的开始位置
            // With numPage -1 this never matches, so the loop runs to the text end.
            if (pageCount == numPage) {
                break;
            }
        }

        if(page.size()>0) {
            // A partial page is kept only if the quota was not reached, or in unlimited mode.
            if (pageCount < numPage || numPage == -1) {
                if (page.size() > 0) {
                    for (int i = 0; i < page.size(); i++) {
                    }
                    if (forward) {
                        pages.add(page);
                    } else {
                        // Backward, the leftover page at the text start is dropped and rebuilt by
                        // a forward pass of one page from offset 0, so its line breaks match a
                        // top-down layout. That page is appended last and then moved to the front.
                        page.clear();
                        collectPages(0, text, linePos, true, 1);
                        page = pages.get(pages.size() - 1);// 将从开头收集到的第一页移到列表最前
                        pages.add(0, page);
                        pages.remove(pages.size() - 1);
                    }
                }
            }
        }
    }

    /**
     * 添加一节到一页中
     *
     * @param seg  要添加的节
     * @param page 要添加到的页面
     */
    private Vector<TextSegment> addSegment(TextSegment seg, Vector<TextSegment> page, boolean forward) {
        // Every line of text (kind equals its length) and every image has kind above zero, so both
        // take this branch; blank spacers have kind 0.
        if (seg.kind > 0) {// 非文本的节，这里指图片
            if (!TextUtils.isEmpty(seg.imagePath)) {
                if (new File(seg.imagePath).exists()) {
                    try {
                        // Height is taken from the bitmap scaled to the visible area; if decoding
                        // throws, no height is added but the segment is still placed.
                        Bitmap bm = BitmapFile.decodeToFit(seg.imagePath, BaseApplication.getInstance().getReadConfig().getVisibleWidth(), BaseApplication.getInstance().getReadConfig().getVisibleHeight());
                        usedHeight = usedHeight + bm.getHeight() + lineSpacing;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else{
                // A text line has no imagePath and counts one CJK glyph width as its height, plus
                // lineSpacing.
                usedHeight = usedHeight + getCjkCharWidth() + lineSpacing;
            }
            // On overflow the trailing lineSpacing is removed: with pageHeight 1000, usedHeight
            // 960, glyph 30 and spacing 20, 1010 becomes 990 and the line still fits.
            usedHeight = usedHeight > pageHeight ? usedHeight - lineSpacing : usedHeight;
        } else {// 文本
            // A blank spacer adds paragraphIndent as extra gap, minus one lineSpacing.
            usedHeight = usedHeight + paragraphIndent - lineSpacing;
            // If the gap leaves less than one glyph of room, usedHeight is set to pageHeight minus
            // a glyph minus 5.
            usedHeight = usedHeight < pageHeight && usedHeight+getCjkCharWidth() > pageHeight ? pageHeight - getCjkCharWidth()-5:usedHeight;
        }
        // On overflow, the current page is closed. A line of text (its kind is its length) or an
        // image that triggered the overflow is re-added to the fresh page; a blank spacer line
        // (kind 0) is dropped there.
        if (usedHeight > pageHeight) {// 此节不能添加到当前页
            if (forward) {
                pages.add(page);  // 将之前的一页添加到页面列表
            } else {
                pages.add(0,page);  // 从后往前，需要添加到顶部
            }
            pageCount++;
            page = new Vector<TextSegment>();
            usedHeight = 0;
            if (seg.kind > 0) {
                page = addSegment(seg, page, forward);
            }
        } else {// 可以添加到当前页
            if (forward) {
                page.add(seg);
            } else {
                page.add(0,seg);
            }
        }
        return page;
    }

    /**
     * 添加多个节到一页中
     *
     * @param segs 要添加的多个节
     * @param page 要添加到的页面
     */
    private Vector<TextSegment> addSegments(Vector<TextSegment> segs, Vector<TextSegment> page, boolean forward) {
        // Backward, segments are visited last to first because each is inserted at the page front,
        // which keeps their order.
        for (int i = forward ? 0 : segs.size() - 1; forward ? i < segs.size() : i >= 0; ) {
            page = addSegment(segs.get(i), page, forward);
            if (forward) {
                i = i + 1;
            } else {
                i = i - 1;
            }
        }
        return page;
    }

    /**
     * 将文本分割为节，使用左右格式化的方式
     *
     * @param text   要分割的文本
     * @param offset 排版时的绝对偏移量
     * @param page   节要添加到指定页数中
     */
    private Vector<TextSegment> layoutText(String text, int offset,
                                           Vector<TextSegment> page, boolean forward) {
        // Returns the page being filled after adding the new segments, not the segments
        // themselves.
        Vector<TextSegment> segs = new Vector<TextSegment>();
        int textLen = text.length();
        float[] widths = new float[1];
        // A paragraph containing U+FFFC becomes one image segment whose path is the text after
        // that character.
        if (text.contains("\uFFFC")) {
            TextSegment seg = new TextSegment(offset, 1, true, "\uFFFC", charSpacing, 0);
            seg.imagePath = text.substring(text.indexOf("\uFFFC") + 1);
            segs.add(seg);
            segs = addSegments(segs, page, forward);
            return segs;
        }
        float width = 0;
        int start = 0;
        for (int i = 0; i < textLen; i++) {
            String aChar = String.valueOf(text.charAt(i));
            textPaint.getTextWidths(aChar, widths);
            width = width + widths[0] + charSpacing;
            // A line is full when the summed widths, minus the trailing charSpacing, exceed
            // lineWidth.
            if (width - charSpacing > lineWidth) {
                //防止汉字标点跑到行首
                int breakPunctionMark = punctuationBreak(i,textLen,text);
                // Removes the widths of |b-1| characters ending at i: one for b 0, two for -1,
                // three for -2, matching the characters moved to the next line.
                for (int j = 0;j < Math.abs(breakPunctionMark-1);j++) {
                    String temp = String.valueOf(text.charAt(i - j));
                    textPaint.getTextWidths(temp, widths);
                    width = width - widths[0] - charSpacing;
                }
                i += breakPunctionMark;
                int len = i - start;
                segs.add(new TextSegment(offset + start, len, false, text.substring(start, start + len),
                        (lineWidth - width + len * charSpacing) / (len - 1), width - charSpacing));
                start = i;
                width = 0;
                // Undoes the loop increment so the next line starts at the character that broke
                // this one.
                i--;
            } else if (i == textLen - 1) {
                TextSegment seg = new TextSegment(offset + start, i - start + 1, true,
                        text.substring(start), charSpacing, width - charSpacing);
                // The last line is spaced as if padded with appendNum CJK glyphs: with lineWidth
                // 300, width 240, glyph 28 and charSpacing 2, appendNum is 2, and eight characters
                // give spacing (60+20-60)/9, about 2.2.
                int appendNum = (int)((lineWidth - width)/(getCjkCharWidth() + charSpacing));
                seg.spacing = ((lineWidth - width + (seg.text.length() + appendNum)*charSpacing-appendNum*(getCjkCharWidth() + charSpacing))/(seg.text.length() + appendNum -1));
                segs.add(seg);
                start = i;
            }
        }
        segs = addSegments(segs,page,forward);
        return segs;
    }

    /**
     * 判断当前位置的字符是否为标点符号，返回断行时需要回退的字符数（负数）
     * @param index 游标
     * @param len 长度
     */
    private int punctuationBreak(int index,int len,String charSequence){
        // Returns 0 to break before index, -1 to also pull the previous character down with
        // punctuation, or -2 when the previous character is punctuation too.
        if(index >= len){
            return 0;
        }
        if (!",.:'\"!()-_+/?[]，。！？》〉、；：（）［］｛｝〕．·“”’…".contains(charSequence.substring(index, index+1))){
            return 0;
        }
        if(index-1 < len && index-1 >= 0 &&",.:'\"!()-_+/?[]，。！？》〉、；：（）［］｛｝〕．·“”’…".contains(charSequence.substring(index-1, index))){
            return -2;
        } else {
            return -1;
        }
    }

    /**
     * 获得汉字宽度，为了解决全角和半角的问题
     */
    private float getCjkCharWidth() {
        float[] widths = new float[1];
        // The width of one CJK glyph serves as both the line height and the padding unit.
        textPaint.getTextWidths("我", widths);
        return widths[0];
    }
}
