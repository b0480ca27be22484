/*
 * Binds a tabbed screen rooted at a RelativeLayout, holding a FrameLayout, an image, a
 * LinearLayout, a Material TabLayout and a ViewPager in final fields. Linking the tabs to the
 * pager, and giving the pager an adapter, is left to the caller. The class does nothing beyond
 * keeping the references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 标签页绑定类 - 提供带TabLayout的ViewPager界面布局
 */
public final class TabPagerBinding implements ViewBinding {
    public final RelativeLayout root;

    public final FrameLayout container;

    public final ImageView imageView;

    public final LinearLayout contentLayout;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    /**
     * Each argument is stored in the field of the same name.
     */
    public TabPagerBinding(RelativeLayout root, FrameLayout container, ImageView imageView,
                          LinearLayout contentLayout, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.container = container;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the RelativeLayout root, the view to place on screen.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
