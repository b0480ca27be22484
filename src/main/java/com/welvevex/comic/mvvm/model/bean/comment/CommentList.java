package com.welvevex.comic.mvvm.model.bean.comment;

/** An entry of a comic's comment list. */
public class CommentList {
}
