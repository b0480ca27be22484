package app.ui.binding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The slide pager of a banner page (BannerPageBinding refers to it without an import, so it lives
 * in this package).
 */
public class BannerSlideView extends ViewPager {

    public BannerSlideView(Context context) {
        super(context);
    }

    public BannerSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
