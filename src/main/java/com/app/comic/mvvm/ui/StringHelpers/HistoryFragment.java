package com.app.comic.mvvm.ui.StringHelpers;

import android.app.Activity;
import android.content.Intent;

import com.welvevex.comic.mvvm.view.activity.LoginActivity;

/**
 * Starts the login: the login form, where the user gives the mobile number the SMS code goes to.
 */
public final class HistoryFragment {
    public static final HistoryFragment instance = new HistoryFragment();

    private HistoryFragment() {
    }

    public void launchLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
