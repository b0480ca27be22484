/*
 * Keeps a LinearLayout root, a FrameLayout container and a YmWebView for a web page screen, all
 * supplied by the caller, with getRoot returning the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.iBookStar.views.YmWebView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout container;

    public final YmWebView webView;

    /**
     * Arguments are positional, with webView coming after the SpringLayout spring. Only references
     * are stored, and none of them is checked for null.
     */
    public WebPageBinding(
            LinearLayout rootView,
            FrameLayout container,
            SpringLayout spring,
            YmWebView webView
    ) {
        this.rootView = rootView;
        this.container = container;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
