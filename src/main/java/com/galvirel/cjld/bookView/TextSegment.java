package com.galvirel.cjld.bookView;

/**
 * 文本的一小节
 */
public class TextSegment {
    /**
     * Set true for the last line of a paragraph and for images. Set false for lines that were
     * broken and stretched.
     */
    public boolean justified;     // 对齐方式标记
    public int offset;            // 节偏移量
    public String text;           // 文本内容
    public float spacing;         // 字间距
    public float width;           // 此节占用空间
    /**
     * 0 means text or a blank spacer line. 1 means an image.
     */
    public int kind;              // 此节的标记值
    /**
     * Read only when kind > 0. When it is null or empty, one character height is reserved.
     */
    public String imagePath;

    /**
     * 构造函数
     *
     * @param offset 偏移量
     * @param kind   标记值
     */
    public TextSegment(int offset, int kind) {
        this.offset = offset;
        this.kind = kind;
        this.justified = false;
        // The blank-line form: an empty text with spacing and width left at 0.
        this.text = "";
    }

    /**
     * 构造函数
     *
     * @param offset    偏移量
     * @param kind      标记值
     * @param justified 对齐方式标记
     * @param text      文本内容
     * @param spacing   字间距
     * @param width     此节占用空间
     */

    public TextSegment(int offset, int kind, boolean justified, String text, float spacing, float width) {
        this.offset = offset;
        this.kind = kind;
        this.justified = justified;
        this.text = text;
        this.spacing = spacing;
        this.width = width;
    }

}
