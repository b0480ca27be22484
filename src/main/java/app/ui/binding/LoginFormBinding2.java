/*
 * Exposes the views of a login form under a LinearLayout root: two EditTexts, a FrameLayout, an
 * ImageView and two TextViews. The constructor stores each argument in the field of the same name
 * and does no lookup; getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * accountEdit and passwordEdit are both EditTexts, so only argument order tells them apart at
     * the call site.
     */
    @NonNull
    public final EditText accountEdit;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * submitText and hintText are likewise both TextViews bound by position.
     */
    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView hintText;

    public LoginFormBinding2(@NonNull LinearLayout rootLayout, @NonNull EditText accountEdit, @NonNull EditText passwordEdit, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView submitText, @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.submitText = submitText;
        this.hintText = hintText;
    }

    /**
     * getRoot returns rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
