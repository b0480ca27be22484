/*
 * Carries the user's gold balance together with the task entries. The list is null until set, and
 * getList returns the stored reference itself.
 */
package com.welvevex.comic.mvvm.model.bean;

import java.util.List;

/** The task list, with the user's gold. */
public class Task {
    private int gold;
    private List<TaskItem> list;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public List<TaskItem> getList() {
        return list;
    }

    public void setList(List<TaskItem> list) {
        this.list = list;
    }
}
