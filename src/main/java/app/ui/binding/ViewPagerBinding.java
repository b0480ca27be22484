/*
 * Binds a page rooted at a LinearLayout that holds a header LinearLayout, a title TextView and a
 * ViewPager, all stored in final fields by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

/**
 * 视图页绑定类 - 提供包含文本和ViewPager的界面布局
 */
public final class ViewPagerBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout headerLayout; 
    public final TextView titleText;     
    public final ViewPager viewPager;   

    /**
     * headerLayout is filled from the ll_voice_tabs argument. The root and the header are both
     * LinearLayouts, so their order matters at call sites.
     */
    public ViewPagerBinding(LinearLayout root, LinearLayout ll_voice_tabs,
                           TextView titleText, ViewPager viewPager) {
        this.root = root;
        this.headerLayout = ll_voice_tabs;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
    
    @Override public View getRoot() { return root; }
}
