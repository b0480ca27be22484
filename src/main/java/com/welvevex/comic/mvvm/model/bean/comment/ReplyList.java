/*
 * One page of replies: the id of the comment they answer, the count across all pages, and this
 * page's replies as Comment objects. total and the list's size are independent, and nothing keeps
 * them in step.
 */
package com.welvevex.comic.mvvm.model.bean.comment;

import java.util.List;

/** One page of replies to a comment. */
public class ReplyList {
    private String comment_id;
    /** The replies on all pages. */
    private int total;
    private List<Comment> list;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }
}
