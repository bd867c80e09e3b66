/*
 * Holds five strings under the names audio_book_icon, book_icon, cat_icon, jingjiang_icon and
 * video_icon. Each has a plain getter and setter with no checks, so a field is null until it is
 * set.
 */
package com.galvirel.cjld.bean;

public class MainIconBean {

    /**
     * Getters return exactly what was last set, including null or empty strings.
     */
    private String audio_book_icon;
    private String book_icon;
    private String cat_icon;
    private String jingjiang_icon;
    private String video_icon;

    public String getAudio_book_icon() {
        return audio_book_icon;
    }

    public void setAudio_book_icon(String audio_book_icon) {
        this.audio_book_icon = audio_book_icon;
    }

    public String getBook_icon() {
        return book_icon;
    }

    public void setBook_icon(String book_icon) {
        this.book_icon = book_icon;
    }

    public String getCat_icon() {
        return cat_icon;
    }

    public void setCat_icon(String cat_icon) {
        this.cat_icon = cat_icon;
    }

    public String getJingjiang_icon() {
        return jingjiang_icon;
    }

    public void setJingjiang_icon(String jingjiang_icon) {
        this.jingjiang_icon = jingjiang_icon;
    }

    public String getVideo_icon() {
        return video_icon;
    }

    public void setVideo_icon(String video_icon) {
        this.video_icon = video_icon;
    }
}
