package com.welvevex.comic.mvvm.model.bean;

/** A banner of the home page. */
public class BannerInfo {
}
