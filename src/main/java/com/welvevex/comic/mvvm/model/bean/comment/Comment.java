/*
 * A single comment or reply: its id, the comic it belongs to, its author's user id and nickname,
 * its text, the id it answers, its like count and its time, all kept as plain fields. Every id is
 * a string, so nothing here compares ids numerically.
 */
package com.welvevex.comic.mvvm.model.bean.comment;

/** A comment, or a reply to one. */
public class Comment {
    private String id;
    private String comic_id;
    private String user_id;
    private String nickname;
    private String content;
    /** The comment this one answers; null for a top-level comment. */
    private String reply_id;
    /**
     * A plain int with no bounds; the setter accepts any value, negatives included.
     */
    private int likes;
    /**
     * Kept as the string it arrives as; nothing here parses or orders by it.
     */
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComic_id() {
        return comic_id;
    }

    public void setComic_id(String comic_id) {
        this.comic_id = comic_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
