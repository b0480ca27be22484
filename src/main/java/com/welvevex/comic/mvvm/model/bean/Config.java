package com.welvevex.comic.mvvm.model.bean;

/** The app's settings as the server sends them. */
public class Config {
}
