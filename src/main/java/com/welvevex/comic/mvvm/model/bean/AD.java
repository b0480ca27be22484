package com.welvevex.comic.mvvm.model.bean;

/** An ad entry of the ad list. */
public class AD {
}
