package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import u1ed1.u1c65.u1ef0_2;

/**
 * Holds the inflated views. Ự must return the same ConstraintLayout that was passed in as
 * rootView.
 */
public final class ViewHolder implements u1ef0_2 {
    public final ConstraintLayout rootLayout;
    public final ImageView leftImage;
    public final ImageView rightImage;

    public ViewHolder(ConstraintLayout rootView, ImageView leftImage, ImageView rightImage) {
        this.rootLayout = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    public View Ự() {
        return this.rootLayout;
    }
}
