/*
 * Keeps the views of a web item layout whose root is a LinearLayout: an add wrapper and icon, a
 * content LinearLayout, a title and an android.webkit.WebView, all passed in by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class WebItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout addWrapper;

    public final ImageView addIcon;

    public final LinearLayout content;

    public final TextView title;

    public final WebView webView;

    /**
     * Arguments are positional. rootView and content are both LinearLayout, so swapping them
     * compiles and changes which view getRoot returns.
     */
    public WebItemBinding(
            LinearLayout rootView,
            FrameLayout addWrapper,
            ImageView addIcon,
            LinearLayout content,
            TextView title,
            WebView webView
    ) {
        this.rootView = rootView;
        this.addWrapper = addWrapper;
        this.addIcon = addIcon;
        this.content = content;
        this.title = title;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        // Returns the LinearLayout passed as rootView.
        return rootView;
    }

}
