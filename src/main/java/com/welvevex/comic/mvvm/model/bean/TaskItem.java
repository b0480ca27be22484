/*
 * One task entry: an id, a title, the gold reward and a done flag. Each is a plain field with a
 * getter and a setter, and nothing checks or links the values.
 */
package com.welvevex.comic.mvvm.model.bean;

/** A task of the task list. */
public class TaskItem {
    private String id;
    private String title;
    /** The gold it credits. */
    private int reward;
    /** Done today. */
    private boolean done;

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

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
