/*
 * Keeps final references to a card laid out on a ConstraintLayout, with two image views and two
 * text views, all supplied through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 约束布局绑定类 - 根布局为 ConstraintLayout，包含两个图片视图和两个文本视图
 */
public final class ConstraintCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView logoImage;      
    public final ImageView splashImage;     
    public final TextView positiveText;      
    public final TextView titleText;   

    /**
     * Views are matched by position only. Swapping logoImage and splashImage, or positiveText and
     * titleText, still compiles but wires the wrong view into each field.
     */
    public ConstraintCardBinding(ConstraintLayout root, ImageView logoImage, ImageView splashImage,
                             TextView positiveText, TextView titleText,
                             TextView vipText) {
        this.root = root;
        this.logoImage = logoImage;
        this.splashImage = splashImage;
        this.positiveText = positiveText;
        this.titleText = titleText;
    }

    /**
     * Returns the ConstraintLayout given to the constructor, the view to attach or set as content.
     */
    @Override public View getRoot() { return root; }
}
