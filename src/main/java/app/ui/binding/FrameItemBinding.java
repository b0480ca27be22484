/*
 * Binds an item rooted at a LinearLayout, exposing one FrameLayout and one ImageView through final
 * fields set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 帧布局绑定类 - 根布局为 LinearLayout，包含 FrameLayout 和图片视图
 */
public final class FrameItemBinding implements ViewBinding {
    public final LinearLayout root;    
    public final FrameLayout frameLayout;  
    public final ImageView imageView;    

    /**
     * frameLayout is filled from background, the first of the two FrameLayout parameters, so those
     * two must not be swapped at call sites.
     */
    public FrameItemBinding(LinearLayout root,
                             FrameLayout background, 
                             FrameLayout addImageView,
                             ImageView imageView) {
        this.root = root;
        this.frameLayout = background;
        this.imageView = imageView;
    }
    
    @Override public View getRoot() { return root; }
}
