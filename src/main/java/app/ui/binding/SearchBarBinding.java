package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import u1ed1.u1c65.u1ef0_2;

/**
 * Holds direct references to the views of a layout rooted at a ConstraintLayout.
 */
public final class SearchBarBinding implements u1ef0_2 {
  public final ConstraintLayout rootView;

  public final EditText searchInput;

  public final FrameLayout clearLayout;

  public final ImageView searchIcon;

  public final ImageView micImage;

  public final TextView cancelText;

  /**
   * Stores references as given, with no null check. Only the views kept in fields stay reachable
   * through this object.
   */
  public SearchBarBinding(ConstraintLayout rootView, ConstraintLayout layout,
      EditText searchInput, FrameLayout clearLayout,
      ImageView searchIcon, ImageView micImage,
      TextView cancelText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearLayout = clearLayout;
    this.searchIcon = searchIcon;
    this.micImage = micImage;
    this.cancelText = cancelText;
  }

  @Override
  public View Ự() {
    return rootView;
  }
}
