package com.welvevex.comic.mvvm.model.bean.comment;

/** One comment with its details. */
public class CommentDetails {
}
