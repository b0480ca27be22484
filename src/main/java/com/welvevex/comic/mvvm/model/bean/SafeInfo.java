package com.welvevex.comic.mvvm.model.bean;

/** The account's security settings. */
public class SafeInfo {
}
