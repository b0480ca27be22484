/*
 * Stand-in for the analytics SDK's click hook, which the SDK weaves in before a click handler
 * runs: it counts the clicked view's id in memory and sends nothing.
 */
package com.stats.core.click;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ClickAspect {
    /** Ids of the views clicked so far. */
    public static final List<Integer> clicks = new ArrayList<>();

    private ClickAspect() {
    }

    public static void onViewClick(View view) {
        clicks.add(view != null ? view.getId() : View.NO_ID);
    }
}
