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
     * Arguments map by role, not name. frameLayout goes to container, imageView1 to imageView, and
     * linearLayout to contentLayout. tabLayout and viewPager keep their names.
     */
    public TabPagerBinding(RelativeLayout root, FrameLayout frameLayout, ImageView imageView1,
                          LinearLayout linearLayout, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.container = frameLayout;
        this.imageView = imageView1;
        this.contentLayout = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the RelativeLayout root typed as View.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
