/*
 * Keeps the views of a login form under a ConstraintLayout root: an input field inside a frame, an
 * icon, a clear image, three rows and two hint texts. All views are passed into the constructor
 * already resolved and stored in final fields. Nothing here searches or inflates, and getRoot
 * returns the root given at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText inputField;

  public final FrameLayout inputLayout;

  public final ImageView iconImage;

  public final ImageView clearImage;

  public final LinearLayout row1;

  public final LinearLayout row2;

  public final LinearLayout row3;

  public final TextView hintText;

  public final TextView hintSubText;

  /**
   * Arguments are positional. The three LinearLayout rows and the several TextViews share types,
   * so swapping two of them compiles but wires the wrong view.
   */
  public LoginFormBinding(ConstraintLayout rootView, ConstraintLayout inputArea,
      EditText inputField, FrameLayout inputLayout,
      ImageView iconImage, ImageView clearImage, LinearLayout row1,
      LinearLayout row2, LinearLayout row3, TextView loginButton,
      TextView hintText, TextView hintSubText) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.iconImage = iconImage;
    this.clearImage = clearImage;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.hintText = hintText;
    this.hintSubText = hintSubText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
