/*
 * Holds one reading-history row as an entity whose six fields match, one to one, the columns that
 * DtoComicHistoryDao creates and reads. The six-argument constructor is the one the DAO's
 * readEntity uses; the empty one is for filling the fields by setters.
 */
package com.welvevex.comic.mvvm.model.bean.dto;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One row of the reading history: which comic (id, title, cover) a user (uid, empty when signed
 * out) opened, and when (updateTime, ms).
 */
@Entity
public class DtoComicHistory {
    /**
     * Null until the row is inserted; a null id makes the database assign one, and the DAO then
     * writes that row id back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String comicId;
    private String uid;
    private String title;
    private String cover;
    /**
     * A primitive, so it defaults to 0 and never reads as null; the column is NOT NULL to match.
     */
    private long updateTime;

    public DtoComicHistory(Long id, String comicId, String uid, String title, String cover,
                           long updateTime) {
        this.id = id;
        this.comicId = comicId;
        this.uid = uid;
        this.title = title;
        this.cover = cover;
        this.updateTime = updateTime;
    }

    public DtoComicHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getComicId() {
        return this.comicId;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
