package com.welvevex.comic.mvvm.model.bean;

/** An H5 payment order: the page to open and the Referer it needs. */
public class H5Pay {
    private String payUrl;
    private String referer;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }
}
