package com.welvevex.comic.mvvm.model.bean.message;

/** The user's own summary shown with tasks. */
public class MyInfo {
}
