package com.app.comic.mvvm.ui.StringHelpers;

import android.app.Activity;
import android.content.Intent;

import com.welvevex.comic.mvvm.view.activity.LoginSmsVerifyActivity;

import app.data.DataBus;

/**
 * Starts the login: the SMS-code login screen, for the mobile number the last code went to.
 */
public final class HistoryFragment {
    public static final HistoryFragment instance = new HistoryFragment();

    private HistoryFragment() {
    }

    public void launchLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginSmsVerifyActivity.class);
        intent.putExtra("mobile", DataBus.savedMobile);
        activity.startActivity(intent);
    }
}
