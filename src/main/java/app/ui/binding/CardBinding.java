/*
 * Wraps a layout that is a single CardView with no bound children, so getRoot just returns that
 * card.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    public final CardView rootView;

    public CardBinding(CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
