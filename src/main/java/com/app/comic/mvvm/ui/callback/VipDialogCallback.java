package com.app.comic.mvvm.ui.callback;

import android.app.Activity;

import app.reader.ui.VipSuccessDialog;

/** Closes the purchase page once its payment success dialog is dismissed. */
public class VipDialogCallback implements VipSuccessDialog.DismissCallback {
    private final Activity activity;

    public VipDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        activity.finish();
    }
}
