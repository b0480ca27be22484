/*
 * Holds a title text and a divider under a ConstraintLayout root. All three are set once through
 * the constructor and read through final fields, and getRoot returns the root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView titleText;

  public final View divider;

  public ItemTitleBinding(ConstraintLayout rootView, TextView titleText,
      View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
