/*
 * Builds a bar with an edit field, a clear frame, two images and a text action from an inflated
 * layout. inflate loads the layout and resolves five children by id through nested checks. It
 * returns the binding, or throws a NullPointerException naming the first id whose view is absent.
 * The fields map to the ids as follows: et_password to searchInput, fl to clearLayout, iv_back to
 * searchIcon, iv_password_clear to micImage, and tv_finish to cancelText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.welvevex.comic.R;

public final class SearchBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText searchInput;

  public final FrameLayout clearLayout;

  public final ImageView searchIcon;

  public final ImageView micImage;

  public final TextView cancelText;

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
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.activity_safe_set_password with no parent. The root has no id of its own, so
   * it is passed as both rootView and layout.
   */
  public static SearchBarBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated root is not attached to anything. Layout attributes on its
    // root element therefore are not turned into layout params here.
    View rootView = inflater.inflate(R.layout.activity_safe_set_password, null, false);
    // id is updated before each lookup. When a check fails, control falls out of the nested ifs
    // with id still holding the failed lookup.
    int id = R.id.et_password;
    EditText etPassword = rootView.findViewById(id);
    if (etPassword != null) {
      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl != null) {
        id = R.id.iv_back;
        ImageView ivBack = rootView.findViewById(id);
        if (ivBack != null) {
          id = R.id.iv_password_clear;
          ImageView ivPasswordClear = rootView.findViewById(id);
          if (ivPasswordClear != null) {
            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish != null) {
              // Both casts assume the layout root is a ConstraintLayout. Any other root type
              // throws ClassCastException here, after all five children were found.
              return new SearchBarBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
                  etPassword, fl, ivBack, ivPasswordClear, tvFinish);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, a layout without fl yields a message
    // ending in id/fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
