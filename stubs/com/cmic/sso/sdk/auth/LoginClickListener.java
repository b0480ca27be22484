/*
 * Stand-in for the China Mobile one-click login SDK (com.cmic.sso.sdk), which no registry here
 * serves: the listener the SDK tells when its login button is tapped and when that login ends.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONObject;

public interface LoginClickListener {
    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);
}
