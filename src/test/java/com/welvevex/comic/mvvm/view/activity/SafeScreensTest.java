/*
 * Exercises the three account-security activities through the ScreenDriver helpers. Each test
 * signs a mobile in, builds the activity with Robolectric, types into its fields and taps its
 * buttons. It then checks toasts, the resend countdown, the mobile saved in DataBus and the
 * BusEvent codes recorded in events. The rebind test ends with a code login on the new mobile,
 * which must give the same user id.
 */
package com.welvevex.comic.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.welvevex.comic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.data.DataBus;

/** The account-security screens: change password, set password, rebind mobile. */
public class SafeScreensTest extends ScreenDriver {
    /**
     * A second mobile, used as the rebind target and as the account that sets a password.
     */
    static final String NEW_MOBILE = "13700137000";

    @Test
    public void changePasswordWithTheCodeSentToTheMobile() {
        // The change screen gets the mobile through the "mobile" extra and must show it in
        // tv_mobile.
        logIn(MOBILE);
        SafeChangePasswordActivity a = Robolectric.buildActivity(SafeChangePasswordActivity.class,
                new Intent().putExtra("mobile", MOBILE)).setup().get();
        assertEquals(MOBILE, text(a, R.id.tv_mobile));

        // Asking for a code saves the mobile in DataBus and starts a 60-second countdown on the
        // resend label, which stays disabled while it runs.
        tap(a, R.id.tv_resend);
        waitForToast(a.getString(R.string.code_sent));
        assertEquals(MOBILE, DataBus.savedMobile);
        View resend = a.findViewById(R.id.tv_resend);
        assertFalse(resend.isEnabled());
        assertEquals("60s", text(a, R.id.tv_resend));
        // The main looper's clock is moved on: after 45 of the 60 seconds the label reads 15s, and
        // after the other 15 it is enabled again with the retry text.
        idleSeconds(45);
        assertEquals("15s", text(a, R.id.tv_resend));
        idleSeconds(15);
        assertTrue(resend.isEnabled());
        assertEquals(a.getString(R.string.tap_retry), text(a, R.id.tv_resend));

        // server.lastCode gives the code the server issued for this mobile, so the screen is sent
        // the right one.
        type(a, R.id.et_verify_code, server.lastCode(MOBILE));
        type(a, R.id.et_password, "newpass1");
        tap(a, R.id.tv_finish);
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast());
        // The list is compared whole, so exactly these two codes must be posted, in this order.
        assertEquals(List.of(103, 116), events);
    }

    @Test
    public void changePasswordRefusesAShortPasswordAndAWrongCode() {
        logIn(MOBILE);
        SafeChangePasswordActivity a = Robolectric.buildActivity(SafeChangePasswordActivity.class,
                new Intent().putExtra("mobile", MOBILE)).setup().get();
        tap(a, R.id.tv_resend);
        waitFor(() -> server.lastCode(MOBILE) != null);
        type(a, R.id.et_verify_code, "1234");
        // A five-character password leaves the finish button disabled, while the six characters
        // typed below are accepted.
        type(a, R.id.et_password, "12345");
        assertFalse(a.findViewById(R.id.tv_finish).isEnabled());
        // The clear icon empties the password field and then hides itself.
        tap(a, R.id.iv_password_clear);
        assertEquals("", text(a, R.id.et_password));
        assertEquals(View.GONE, a.findViewById(R.id.iv_password_clear).getVisibility());

        type(a, R.id.et_password, "123456");
        tap(a, R.id.tv_finish);
        // 1234 is not the issued code, so the server's refusal arrives as a toast and the activity
        // stays open.
        waitForToast("wrong or expired verification code");
        assertFalse(a.isFinishing());
        // the refusal leaves the screen ready for another try
        type(a, R.id.et_verify_code, server.lastCode(MOBILE));
        tap(a, R.id.tv_finish);
        waitFor(a::isFinishing);
    }

    @Test
    public void setPasswordOfTheSignedInUser() {
        logIn(NEW_MOBILE);
        SafeSetPasswordActivity a = Robolectric.buildActivity(SafeSetPasswordActivity.class).setup().get();
        type(a, R.id.et_password, "secret1");
        tap(a, R.id.tv_finish);
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.password_set), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(103, 116), events);
    }

    @Test
    public void setPasswordRefusesAShortOneAndShowsTheServersRefusal() {
        // No logIn here, so the server answers that no one is signed in; the screen shows that
        // text and posts no event.
        SafeSetPasswordActivity a = Robolectric.buildActivity(SafeSetPasswordActivity.class).setup().get();
        type(a, R.id.et_password, "12345");
        assertFalse(a.findViewById(R.id.tv_finish).isEnabled());

        type(a, R.id.et_password, "123456");
        tap(a, R.id.tv_finish);
        waitForToast("please log in first");
        assertFalse(a.isFinishing());
        assertTrue(events.isEmpty());
    }

    @Test
    public void rebindTheAccountToANewMobile() {
        logIn(MOBILE);
        SafeChangeBindMobileActivity a = Robolectric.buildActivity(SafeChangeBindMobileActivity.class)
                .setup().get();
        // The code goes to the typed mobile, not the signed-in one, as DataBus.savedMobile then
        // shows.
        type(a, R.id.et_mobile, NEW_MOBILE);
        tap(a, R.id.tv_resend);
        waitForToast(a.getString(R.string.code_sent));
        assertEquals(NEW_MOBILE, DataBus.savedMobile);
        assertFalse(a.findViewById(R.id.tv_resend).isEnabled());
        assertEquals("60s", text(a, R.id.tv_resend));

        // Kept so the later login can wait for a different, newer code.
        String code = server.lastCode(NEW_MOBILE);
        type(a, R.id.et_verify_code, code);
        type(a, R.id.et_password, "reader2024");
        tap(a, R.id.tv_finish);
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.bind_mobile_success), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(103, 117), events);
        // the account now answers to the new mobile: a code login there (a new code, once the
        // resend wait is over) is the same user
        LoginSmsVerifyActivity login = Robolectric.buildActivity(LoginSmsVerifyActivity.class,
                new Intent().putExtra("mobile", NEW_MOBILE)).setup().get();
        // Sixty seconds pass on the main looper so the resend wait is over and tv_resend can be
        // tapped.
        idleSeconds(60);
        tap(login, R.id.tv_resend);
        waitFor(() -> !code.equals(server.lastCode(NEW_MOBILE)));
        type(login, R.id.et, server.lastCode(NEW_MOBILE));
        tap(login, R.id.tv_submit);
        // The login adds a third event; the user id must then be u1, the same account that was
        // rebound.
        waitFor(() -> events.size() == 3);
        assertEquals("u1", DataBus.userId);
    }

    @Test
    public void rebindRefusesABadMobileWithoutSendingACode() {
        SafeChangeBindMobileActivity a = Robolectric.buildActivity(SafeChangeBindMobileActivity.class)
                .setup().get();
        // Ten digits are refused by the screen itself: an invalid-mobile toast, resend still
        // enabled and nothing saved in DataBus.
        type(a, R.id.et_mobile, "1370013700");
        tap(a, R.id.tv_resend);
        assertEquals(a.getString(R.string.mobile_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.tv_resend).isEnabled());
        assertNull(DataBus.savedMobile);

        // a mobile bound to another account: the server refuses the code and resend unlocks at once
        type(a, R.id.et_mobile, "13900139000");
        tap(a, R.id.tv_resend);
        waitForToast("this mobile is already bound to an account");
        assertTrue(a.findViewById(R.id.tv_resend).isEnabled());
        assertEquals(a.getString(2131689617), text(a, R.id.tv_resend));
    }
}
