package com.welvevex.comic.mvvm.model.bean.message;

/** An interaction message (reply, like). */
public class InteractMessage {
}
