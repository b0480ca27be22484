/*
 * Binds a list section rooted at a LinearLayout, made up of an image, a RecyclerView and three
 * text views. The single constructor stores each view in a final field, taking the arguments in
 * the same order as the fields are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 线性列表绑定类 - 提供基于LinearLayout的列表布局，包含图片、列表和三个文本
 */
public final class LinearListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imageView;   
    public final RecyclerView recyclerView;
    public final TextView titleText;    
    public final TextView subtitleText; 
    public final TextView actionText;   

    /**
     * The three TextView parameters sit side by side, so passing them out of order compiles yet
     * mislabels titleText, subtitleText and actionText.
     */
    public LinearListBinding(LinearLayout root, ImageView imageView, RecyclerView recyclerView,
                            TextView titleText, TextView subtitleText, TextView actionText) {
        this.root = root;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * Exposes the LinearLayout so generic ViewBinding code can attach the section.
     */
    @Override public View getRoot() { return root; }
}
