package com.welvevex.comic.mvvm.model.bean;

/** A payment counter (way to pay) offered at checkout. */
public class CheckoutCounter {
    /** The pay type it stands for: 2, 5, 7 WeChat app pay, 6 Alipay, 11 WeChat mini program. */
    private int type;
    /** Its label. */
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
