package com.welvevex.comic.mvvm.model.bean;

/** The task list. */
public class Task {
}
