package com.welvevex.comic.mvvm.model.bean.message;

/** A system message. */
public class SystemMessage {
}
