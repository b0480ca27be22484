/*
 * Inflates an item layout and binds its single ImageView, failing at once when that view is
 * absent. The constructor can also be used directly with views found elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.iBookStar.R;

/**
 * 图标绑定类 - 根布局为 ConstraintLayout，包含一个图片视图
 */
public final class IconItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;

    public IconItemBinding(ConstraintLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    public static IconItemBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's root detached,
        // so the caller must add it to a container itself.
        View root = inflater.inflate(R.layout.item_sticker, null, false);

        ImageView imageView = root.findViewById(R.id.iv_image);
        // findViewById yields null when the layout lacks the id. The thrown message then carries
        // the full resource name from getResourceName, showing which view is missing.
        if (imageView == null) {
            String missingId = root.getResources().getResourceName(R.id.iv_image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new IconItemBinding((ConstraintLayout) root, imageView);
    }

    @Override public View getRoot() { return root; }
}
