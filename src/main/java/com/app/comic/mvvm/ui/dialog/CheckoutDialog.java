/*
 * Builds its content view once, in the constructor, and keeps title, price and counters as state.
 * Each setter stores its value and calls refresh, which rewrites the two texts and rebuilds one
 * row per counter. A tap reads callback and itemId only when it happens, so both may be set any
 * time before the user taps.
 */
package com.app.comic.mvvm.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.model.bean.CheckoutCounter;

import java.util.ArrayList;

/**
 * Checkout of one pack: its title and price and one row per payment counter. Tapping a counter
 * closes the dialog and tells the callback the counter's pay type and the pack's id.
 */
public class CheckoutDialog {

    public interface CheckoutCallback {
        void onSelected(int payType, String itemId);
    }

    public final Dialog dialog;
    /** Id of the pack being bought. */
    public String itemId;
    public CheckoutCallback callback;

    private final Activity activity;
    private final TextView titleView;
    private final TextView priceView;
    private final LinearLayout counterList;
    private String title;
    private String price;
    /**
     * The dialog's own copy of the counters: setCounters copies the elements in, so later changes
     * to the caller's list are not shown.
     */
    private final ArrayList<CheckoutCounter> counters = new ArrayList<>();

    public CheckoutDialog(Activity activity) {
        this.activity = activity;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_checkout, null, false);
        titleView = view.findViewById(R.id.tv_checkout_title);
        priceView = view.findViewById(R.id.tv_checkout_price);
        counterList = view.findViewById(R.id.ll_checkout_counters);
        dialog = new Dialog(activity);
        dialog.setContentView(view);
    }

    public void setTitle(String title) {
        this.title = title;
        refresh();
    }

    public void setPrice(String price) {
        this.price = price;
        refresh();
    }

    public void setCounters(ArrayList<CheckoutCounter> counters) {
        // Clearing first makes each call replace the list rather than extend it.
        this.counters.clear();
        this.counters.addAll(counters);
        refresh();
    }

    /** Shows the current title, price and counters again. */
    public void refresh() {
        titleView.setText(title);
        priceView.setText(price);
        // Old rows are removed first; otherwise each setter call would append another full set of
        // rows.
        counterList.removeAllViews();
        for (CheckoutCounter counter : counters) {
            TextView row = (TextView) activity.getLayoutInflater()
                    .inflate(R.layout.item_checkout_counter, counterList, false);
            row.setText(counter.getName());
            // Each row's listener captures its own counter, so the pay type sent is the one for
            // the tapped row.
            row.setOnClickListener(v -> {
                // The dialog closes before the callback runs, and a null itemId is sent as an
                // empty string.
                dialog.dismiss();
                if (callback != null) {
                    callback.onSelected(counter.getType(), itemId != null ? itemId : "");
                }
            });
            counterList.addView(row);
        }
    }
}
