/*
 * Describes the newest version with three strings. version_code is a String, so comparing it with
 * the installed numeric version code needs parsing first; package_url and remark are passed on as
 * given.
 */
package com.galvirel.cjld.bean;

/**
 * The newest app version.
 */
public class VersionBean {
    private String version_code;
    private String package_url;
    private String remark;

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getPackage_url() {
        return package_url;
    }

    public void setPackage_url(String package_url) {
        this.package_url = package_url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
