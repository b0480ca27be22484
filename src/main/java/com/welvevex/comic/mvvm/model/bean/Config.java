/*
 * Carries the server's app settings as five strings (service hours, service email, share url,
 * latest version and notice), each with a plain getter and setter and no checks on what is stored.
 */
package com.welvevex.comic.mvvm.model.bean;

/** The app's settings as the server sends them. */
public class Config {
    /**
     * Every field stays null until its setter is called; the getters return the stored value as
     * is.
     */
    private String service_hours;
    private String service_email;
    private String share_url;
    private String latest_version;
    private String notice;

    public String getService_hours() {
        return service_hours;
    }

    public void setService_hours(String service_hours) {
        this.service_hours = service_hours;
    }

    public String getService_email() {
        return service_email;
    }

    public void setService_email(String service_email) {
        this.service_email = service_email;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getLatest_version() {
        return latest_version;
    }

    public void setLatest_version(String latest_version) {
        this.latest_version = latest_version;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
