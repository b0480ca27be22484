/*
 * Exposes a ConstraintLayout root and a FrameLayout child as fields set by the constructor from
 * views the caller has already found; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Several arguments share a type (two TextViews, two Views), so a reordered call compiles;
     * keep the caller in step with this list.
     */
    public ConstraintHolderBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView1, @NonNull View view, @NonNull View view1) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
    }

    /**
     * getRoot returns rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
