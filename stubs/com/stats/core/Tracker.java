/*
 * Stand-in for the analytics SDK's event tracker: events are kept in memory and logged, nothing
 * is sent anywhere.
 */
package com.stats.core;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {
    /** Every event tracked so far, as "name json". */
    public static final List<String> events = new ArrayList<>();

    private Tracker() {
    }

    public static void track(String name, JSONObject data, int type) {
        String event = name + " " + data;
        events.add(event);
        Log.d("Tracker", event);
    }
}
