package com.welvevex.comic.mvvm.model.bean;

import java.util.List;

/** One page of the comic catalogue. */
public class Page {
    private List<Comic> list;

    public List<Comic> getList() {
        return list;
    }

    public void setList(List<Comic> list) {
        this.list = list;
    }
}
