package com.welvevex.comic.mvvm.model.bean.comment;

/** One page of replies to a comment. */
public class ReplyList {
}
