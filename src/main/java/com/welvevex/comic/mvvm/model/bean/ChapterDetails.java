package com.welvevex.comic.mvvm.model.bean;

/** One chapter as the server sends it (decoded from the chapter payload). */
public class ChapterDetails {
    private String chapter_id;

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }
}
