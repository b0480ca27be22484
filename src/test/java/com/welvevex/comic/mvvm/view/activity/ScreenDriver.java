/*
 * Base for the account-screen tests. Before each test it registers itself on the default EventBus,
 * and after the test it unregisters, so onEvent collects the code of every BusEvent posted in
 * between into events. The static helpers type into views, tap them and read them by id. Further
 * helpers move the main looper's clock and poll for a toast text through the inherited waitFor.
 */
package com.welvevex.comic.mvvm.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import core.base.event.BusEvent;
import testing.AppTest;

/** Drives the account screens as a user does, and records the BusEvent codes posted meanwhile. */
public abstract class ScreenDriver extends AppTest {
    static final String MOBILE = "13800138000";

    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list.
     */
    final List<Integer> events = new ArrayList<>();

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // The default EventBus is shared, so a registration left in place would keep delivering to
        // an old test instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(BusEvent<?> event) {
        events.add(event.code);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A user's tap: fails on a hidden or disabled view. */
    static void tap(Activity a, int id) {
        ShadowView.clickOn(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void idleSeconds(int seconds) {
        // Runs every main-looper task due within the given time, so countdowns and delayed posts
        // fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void waitForToast(String text) {
        // Only the latest toast is compared, so a matching toast followed by another one does not
        // count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
