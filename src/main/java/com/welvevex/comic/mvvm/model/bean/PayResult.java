/*
 * Holds an order's status code through a plain getter and setter, with no checks.
 */
package com.welvevex.comic.mvvm.model.bean;

/** An order's status; 1 is paid. */
public class PayResult {
    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
