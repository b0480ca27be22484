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
    /**
     * Holds direct references to views of an already inflated layout. The fields are final, so a
     * binding always points at the same view instances.
     */
    public final ConstraintLayout root;
    public final ImageView icon;      
    public final ImageView image;     
    public final TextView title;      
    public final TextView subtitle;   

    /**
     * Arguments are stored as given, with no null checks, so a null view only shows up when its
     * field is used.
     */
    public ConstraintCardBinding(ConstraintLayout root, ImageView icon, ImageView image,
                             TextView title, TextView subtitle,
                             TextView extra) {
        this.root = root;
        this.icon = icon;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Returns the ConstraintLayout passed as root, typed as View for the ViewBinding contract.
     */
    @Override public View getRoot() { return root; }
}
