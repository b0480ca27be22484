package com.welvevex.comic.mvvm.model.bean;

/** A recommended entry. */
public class Recommend {
}
