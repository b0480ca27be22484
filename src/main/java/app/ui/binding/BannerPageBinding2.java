/*
 * Holds direct references to the views of a banner page layout whose root is a LinearLayout, so
 * callers reach each child without searching the view tree again. The class has no bind method: a
 * caller finds every view itself and passes it to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.banner.BannerBackdropView;
import androidx.viewbinding.ViewBinding;

public final class BannerPageBinding2 implements ViewBinding {
    public final LinearLayout rootView;

    public final Banner banner;

    public final BannerBackdropView backdrop;

    public final TextView action;

    public final TextView info;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Arguments are taken by position. Four of them are TextView, so swapping two compiles but
     * binds the wrong labels.
     */
    public BannerPageBinding2(
            LinearLayout rootView,
            Banner banner,
            BannerBackdropView backdrop,
            TextView action,
            TextView info,
            TextView subtitle,
            TextView title
    ) {
        this.rootView = rootView;
        this.banner = banner;
        this.backdrop = backdrop;
        this.action = action;
        this.info = info;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public View getRoot() {
        // Returns the LinearLayout given as rootView, as ViewBinding requires.
        return rootView;
    }

}
