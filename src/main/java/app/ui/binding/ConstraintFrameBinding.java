package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import u1ed1.u1c65.u1ef0_2;

/**
 * Binding over a ConstraintLayout root exposing rootLayout and frameLayout.
 */
public final class ConstraintFrameBinding implements u1ef0_2 {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    public ConstraintFrameBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
    }

    /**
     * Ự returns rootLayout.
     */
    @Override
    @NonNull
    public View Ự() {
        return rootLayout;
    }
}
