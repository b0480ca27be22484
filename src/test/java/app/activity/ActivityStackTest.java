/*
 * Robolectric tests of ActivityStack. A screen built with setup() runs BaseActivity.onCreate and
 * so joins ActivityStack, and destroy() runs onDestroy, which takes it off. The tests check that
 * startActivity launches from the top screen, that extras reach the started Intent, and that the
 * stack follows screens as they are created and destroyed.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.welvevex.comic.mvvm.view.activity.ReimburseActivity;
import com.welvevex.comic.mvvm.view.activity.ServiceActivity;
import com.welvevex.comic.mvvm.view.activity.ServiceChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testing.AppTest;

public class ActivityStackTest extends AppTest {

    @Test
    public void startActivityOpensTheClassFromTheTopActivity() {
        ServiceActivity top = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        assertSame(top, ActivityStack.getTopActivity());

        ActivityStack.startActivity(ReimburseActivity.class);

        // Robolectric does not launch the started screen; the shadow keeps the Intent that the top
        // screen was asked to start.
        Intent started = shadowOf(top).getNextStartedActivity();
        assertEquals(ReimburseActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void startActivityWithExtrasPassesTheBundle() {
        ServiceActivity top = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("id", "7");

        ActivityStack.startActivityWithExtras(ServiceChatActivity.class, extras);

        Intent started = shadowOf(top).getNextStartedActivity();
        assertEquals(ServiceChatActivity.class.getName(), started.getComponent().getClassName());
        // The extra arrives as the string "7" that was put into the Bundle.
        assertEquals("7", started.getStringExtra("id"));
    }

    @Test
    public void stackFollowsLiveActivities() {
        // The stack has to be empty here, and startActivity with no top screen must not throw.
        assertNull(ActivityStack.getTopActivity());
        ActivityStack.startActivity(ReimburseActivity.class);

        ActivityController<ServiceActivity> first = Robolectric.buildActivity(ServiceActivity.class).setup();
        ReimburseActivity second = Robolectric.buildActivity(ReimburseActivity.class).setup().get();
        // The screen created last is the top one.
        assertSame(second, ActivityStack.getTopActivity());
        assertTrue(ActivityStack.hasActivity(ServiceActivity.class));
        assertFalse(ActivityStack.hasActivity(ServiceChatActivity.class));

        // Destroying the first screen removes it, and the second stays on top.
        first.pause().stop().destroy();
        assertFalse(ActivityStack.hasActivity(ServiceActivity.class));
        assertSame(second, ActivityStack.getTopActivity());
    }
}
