/*
 * Holds a verification-code input view with its surrounding frame, icon and hint text under a
 * LinearLayout root. Every reference is passed to the constructor and kept in a final field.
 * getRoot returns the root so the caller can attach the whole group.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.VerifyCodeView;

import androidx.viewbinding.ViewBinding;

public final class VerifyCodeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final VerifyCodeView verifyCodeView;

  public final FrameLayout codeLayout;

  public final ImageView iconImage;

  public final TextView hintText;

  /**
   * Parameters map one to one onto the fields, in the same order as they are declared.
   */
  public VerifyCodeBinding(LinearLayout rootView,
      VerifyCodeView verifyCodeView, FrameLayout codeLayout,
      ImageView iconImage, TextView hintText) {
    this.rootView = rootView;
    this.verifyCodeView = verifyCodeView;
    this.codeLayout = codeLayout;
    this.iconImage = iconImage;
    this.hintText = hintText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
