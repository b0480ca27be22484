package com.welvevex.comic.mvvm.model.bean;

/** The answer to finishing a task. */
public class FinishTaskBean {
}
