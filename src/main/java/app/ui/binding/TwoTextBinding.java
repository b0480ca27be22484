package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import u1ed1.u1c65.u1ef0_2;

/**
 * The root is itself a TextView, and firstText is a second TextView.
 */
public final class TwoTextBinding implements u1ef0_2 {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView firstText;

    public TwoTextBinding(@NonNull TextView rootView, @NonNull TextView firstText) {
        this.rootView = rootView;
        this.firstText = firstText;
    }

    /**
     * Ự returns rootView.
     */
    @Override
    @NonNull
    public View Ự() {
        return rootView;
    }
}
