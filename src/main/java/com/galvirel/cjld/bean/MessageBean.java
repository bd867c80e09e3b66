/*
 * Holds three strings for one message, which MessageAdapter shows exactly as held. Title,
 * create_time and content each go to their own TextView, so any formatting of create_time must be
 * done before it is set.
 */
package com.galvirel.cjld.bean;

/**
 * A message to the user.
 */
public class MessageBean {
    private String title;
    private String content;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
