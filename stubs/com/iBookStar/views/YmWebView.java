/*
 * Stand-in for com.iBookStar.views.YmWebView, the web view of the iBookStar ad SDK, which cannot
 * be had: a plain android.webkit.WebView under the SDK's name.
 */
package com.iBookStar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class YmWebView extends WebView {

    public YmWebView(Context context) {
        super(context);
    }

    public YmWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
