/*
 * Holds one catalogue entry's chapter id and title, each read and written through a plain getter
 * and setter.
 */
package com.welvevex.comic.mvvm.model.bean;

/** An entry of a comic's chapter catalogue. */
public class ChapterList {
    private String chapter_id;
    private String title;

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
