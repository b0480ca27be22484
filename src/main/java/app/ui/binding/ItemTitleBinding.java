package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import u1ed1.u1c65.u1ef0_2;

/**
 * Holds direct references to a title view and a divider, rooted at a ConstraintLayout.
 */
public final class ItemTitleBinding implements u1ef0_2 {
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
  public View Ự() {
    return rootView;
  }
}
