package com.welvevex.comic.mvvm.model.bean;

/** The daily sign-in state. */
public class SignIn {
}
