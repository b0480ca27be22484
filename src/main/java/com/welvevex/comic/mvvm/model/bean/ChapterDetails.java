package com.welvevex.comic.mvvm.model.bean;

import java.util.List;

/** One chapter as the server sends it (decoded from the chapter payload). */
public class ChapterDetails {
    private String chapter_id;
    private String comic_id;
    private String title;
    /** Its place in the comic, from 1. */
    private int index;
    /** Null for the first chapter. */
    private String prev_chapter_id;
    /** Null for the last chapter. */
    private String next_chapter_id;
    /** The urls of its page images. */
    private List<String> pages;

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getComic_id() {
        return comic_id;
    }

    public void setComic_id(String comic_id) {
        this.comic_id = comic_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPrev_chapter_id() {
        return prev_chapter_id;
    }

    public void setPrev_chapter_id(String prev_chapter_id) {
        this.prev_chapter_id = prev_chapter_id;
    }

    public String getNext_chapter_id() {
        return next_chapter_id;
    }

    public void setNext_chapter_id(String next_chapter_id) {
        this.next_chapter_id = next_chapter_id;
    }

    public List<String> getPages() {
        return pages;
    }

    public void setPages(List<String> pages) {
        this.pages = pages;
    }
}
