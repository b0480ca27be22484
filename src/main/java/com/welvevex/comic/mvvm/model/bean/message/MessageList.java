package com.welvevex.comic.mvvm.model.bean.message;

import java.util.List;

/** One page of messages of one kind. */
public class MessageList<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
