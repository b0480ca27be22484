/*
 * Holds the signed-in user's access token, VIP flag and id under the field names as they stand.
 * isvip is an int rather than a boolean, and no value is checked.
 */
package com.welvevex.comic.mvvm.model.bean;

/** The signed-in user as the server sends it. */
public class UserInfo {
    private String access_token;
    private int isvip;
    private String id;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
