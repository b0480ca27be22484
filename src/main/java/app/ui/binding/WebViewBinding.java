/*
 * Exposes a WebView screen under a LinearLayout root together with an ImageView, an inner
 * LinearLayout and a TextView. The constructor stores the caller's views in final fields without
 * looking them up.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * A LinearLayout distinct from rootLayout despite sharing its type; the constructor takes it
     * from the fourth argument.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final WebView webView;

    /**
     * Both LinearLayout arguments share a type, so swapping the first and fourth compiles and
     * swaps root and inner layout.
     */
    public WebViewBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.webView = webView;
    }

    /**
     * getRoot returns rootLayout, not the WebView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
