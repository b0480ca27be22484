package com.welvevex.comic.mvvm.model.bean;

/** A comic category: its id is the filter the category list sends. */
public class Category {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
