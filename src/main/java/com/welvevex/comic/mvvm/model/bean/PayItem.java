/*
 * Describes one purchasable pack by id, type, title and price, with a getter and setter for each
 * and no checks.
 */
package com.welvevex.comic.mvvm.model.bean;

/** A purchasable pack (VIP or gold; type 1 is gold). */
public class PayItem {
    private String id;
    private int type;
    private String title;
    /**
     * Kept as a string, so the price text is stored as given and never parsed here.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
