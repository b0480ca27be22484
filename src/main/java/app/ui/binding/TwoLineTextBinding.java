/*
 * Pairs a TextView root with a second TextView named title. Both come from the caller, and nothing
 * stops them from being the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoLineTextBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView title;

    public TwoLineTextBinding(TextView rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
