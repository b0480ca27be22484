package com.welvevex.comic.mvvm.model.bean.comment;

/** One comment with its details. */
public class CommentDetails extends Comment {
    private int reply_count;
    /** Liked by the signed-in user. */
    private boolean liked;

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
