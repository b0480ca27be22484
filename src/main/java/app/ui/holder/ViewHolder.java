package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the inflated views. getRoot must return the same ConstraintLayout that was passed in as
 * rootView.
 */
public final class ViewHolder implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView leftImage;
    public final ImageView rightImage;

    public ViewHolder(ConstraintLayout rootView, ImageView leftImage, ImageView rightImage) {
        this.rootLayout = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
