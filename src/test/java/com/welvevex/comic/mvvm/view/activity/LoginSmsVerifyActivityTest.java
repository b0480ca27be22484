/*
 * Drives LoginSmsVerifyActivity with the ScreenDriver helpers and the test server. One test closes
 * the screen right after a code is sent and reopens it, expecting the countdown to resume from
 * DataBus.lastSendTime instead of sending again. The other test checks that submit needs four
 * digits and that a wrong code is refused with a toast.
 */
package com.welvevex.comic.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welvevex.comic.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.data.DataBus;

public class LoginSmsVerifyActivityTest extends ScreenDriver {
    /**
     * Held in a field so close can destroy whichever screen was opened last.
     */
    private ActivityController<LoginSmsVerifyActivity> screen;

    /** Destroyed, the screen leaves EventBus. */
    @After
    public void close() {
        screen.destroy();
    }

    private LoginSmsVerifyActivity open() {
        screen = Robolectric.buildActivity(LoginSmsVerifyActivity.class,
                new Intent().putExtra("mobile", MOBILE)).setup();
        return screen.get();
    }

    @Test
    public void reopenedWithinAMinuteTheScreenResumesTheCountdownInsteadOfSendingAgain() {
        open();
        waitFor(() -> server.lastCode(MOBILE) != null);
        String code = server.lastCode(MOBILE);
        // lastSendTime is static, so its value outlives the destroyed screen.
        long sentAt = DataBus.lastSendTime;
        screen.pause().stop().destroy();

        LoginSmsVerifyActivity a = open();
        idleSeconds(0);
        assertEquals(sentAt, DataBus.lastSendTime);
        // The label reads as seconds followed by s; stripping the s gives the time left, which
        // must be over 50 and at most 60 because little time has passed.
        int left = Integer.parseInt(text(a, R.id.tv_resend).replace("s", ""));
        assertTrue("resumed at " + left, left > 50 && left <= 60);

        // Idling exactly the remaining seconds ends the countdown, and the label switches to the
        // retry text.
        idleSeconds(left);
        assertEquals(a.getString(R.string.tap_retry), text(a, R.id.tv_resend));
        tap(a, R.id.tv_resend);
        // A resend is detected by the server's latest code changing.
        waitFor(() -> !code.equals(server.lastCode(MOBILE)));
        assertEquals("60s", text(a, R.id.tv_resend));
        assertTrue(DataBus.lastSendTime > sentAt);
    }

    @Test
    public void aShortCodeCannotBeSubmittedAndAWrongOneIsRefused() {
        LoginSmsVerifyActivity a = open();
        waitFor(() -> server.lastCode(MOBILE) != null);
        type(a, R.id.et, "123");
        // Three digits keep the submit button disabled.
        assertFalse(a.findViewById(R.id.tv_submit).isEnabled());

        type(a, R.id.et, "1234");
        // 1234 is submitted as a wrong code, and the refusal comes back as the toast below.
        tap(a, R.id.tv_submit);
        waitForToast("wrong or expired verification code");
        assertFalse(a.isFinishing());
        // After the refusal the screen stays open and no event has been recorded.
        assertTrue(events.isEmpty());
    }
}
