/*
 * Exposes a ConstraintLayout root and one FrameLayout child as fields that the constructor sets
 * from its caller's views, with no lookup of its own; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintFrameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Views arrive already inflated; the caller must pass them in this order.
     */
    public ConstraintFrameBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout) {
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
