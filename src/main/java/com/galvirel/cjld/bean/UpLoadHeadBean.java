/*
 * Holds the fields of one file record: ids, name, format, two paths, size, type and two long time
 * values. Every field has a plain getter and setter with no checks, so any field left unset stays
 * at its default of zero or null. Several fields are typed Object and keep whatever value was
 * given, so callers must check the type before casting.
 */
package com.galvirel.cjld.bean;

public class UpLoadHeadBean {

    /**
     * Stored as a long; this class fixes no unit or epoch for it or for update_time.
     */
    private long create_time;
    /**
     * This field and org_id, pid, play_time and user_id are Object and default to null; a caller
     * must test the actual type before using them as a number or string.
     */
    private Object create_user_id;
    private String file_format;
    private int file_id;
    private String file_name;
    /**
     * file_path and full_path are kept apart, and nothing here builds one from the other.
     */
    private String file_path;
    /**
     * As an int, the size can hold at most 2147483647.
     */
    private int file_size;
    private int file_type;
    private String full_path;
    private Object org_id;
    private Object pid;
    private Object play_time;
    private long update_time;
    private Object user_id;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public Object getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(Object create_user_id) {
        this.create_user_id = create_user_id;
    }

    public String getFile_format() {
        return file_format;
    }

    public void setFile_format(String file_format) {
        this.file_format = file_format;
    }

    public int getFile_id() {
        return file_id;
    }

    public void setFile_id(int file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public int getFile_type() {
        return file_type;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public String getFull_path() {
        return full_path;
    }

    public void setFull_path(String full_path) {
        this.full_path = full_path;
    }

    public Object getOrg_id() {
        return org_id;
    }

    public void setOrg_id(Object org_id) {
        this.org_id = org_id;
    }

    public Object getPid() {
        return pid;
    }

    public void setPid(Object pid) {
        this.pid = pid;
    }

    public Object getPlay_time() {
        return play_time;
    }

    public void setPlay_time(Object play_time) {
        this.play_time = play_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public Object getUser_id() {
        return user_id;
    }

    public void setUser_id(Object user_id) {
        this.user_id = user_id;
    }
}
