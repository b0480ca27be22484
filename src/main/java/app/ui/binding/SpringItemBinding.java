/*
 * Binds an item whose root is a SpringLayout, exposing one ImageView and one TextView through
 * final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 弹性布局绑定类 - 根布局为 SpringLayout，包含多个图标和文本
 */
public final class SpringItemBinding implements ViewBinding {
    public final SpringLayout root;    
    public final ImageView imageView;    
    public final TextView titleText;     

    /**
     * imageView takes the first ImageView argument, button, and titleText takes textView. The
     * order of the three ImageView parameters decides which view ends up in imageView.
     */
    public SpringItemBinding(
            SpringLayout root,
             ImageView button, 
             ImageView imageView1,
             ImageView imageView2, 
             TextView textView) {
        this.root = root;
        this.imageView = button;
        this.titleText = textView;
    }
    
    @Override public View getRoot() { return root; }
}
