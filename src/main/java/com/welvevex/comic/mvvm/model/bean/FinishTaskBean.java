package com.welvevex.comic.mvvm.model.bean;

/** The answer to finishing a task. */
public class FinishTaskBean {
    private String task_id;
    private String story_id;
    /** The gold credited: 0 when the task was already done today. */
    private int reward;
    /** The user's gold after it. */
    private int gold;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getStory_id() {
        return story_id;
    }

    public void setStory_id(String story_id) {
        this.story_id = story_id;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
