/*
 * Holds a catalogue comic's id, title, cover image url and a finished flag, with a getter and
 * setter for each.
 */
package com.welvevex.comic.mvvm.model.bean;

/** A comic of the catalogue. */
public class Comic {
    private String id;
    private String title;
    /**
     * Read through isEnd; it stays false until set.
     */
    private boolean end;
    /** Url of the cover image. */
    private String cover;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
