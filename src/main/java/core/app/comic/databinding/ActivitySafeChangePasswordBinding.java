/*
 * Fields for the views of the password change screen, each assigned once in the constructor.
 * BaseActivity passes getRoot to setContentView, so root has to be the top view of the inflated
 * layout.
 */
package core.app.comic.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the password change screen (layout activity_safe_change_password), looked up by
 * SafeChangePasswordActivity.inflateBinding.
 */
public final class ActivitySafeChangePasswordBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The new password's text box.
     */
    public final EditText etPassword;
    /**
     * The box for the SMS code that proves the change.
     */
    public final EditText etVerifyCode;
    public final FrameLayout fl;
    public final ImageView ivBack;
    /**
     * Clear button shown with the password box.
     */
    public final ImageView ivPasswordClear;
    public final TextView tvFinish;
    public final TextView tvMobile;
    /**
     * Resend control for the SMS code.
     */
    public final TextView tvResend;

    /** rootLayout is the root again (the layout's root has an id), so it is not kept twice. */
    public ActivitySafeChangePasswordBinding(ConstraintLayout root, ConstraintLayout rootLayout,
            EditText etPassword, EditText etVerifyCode, FrameLayout fl, ImageView ivBack,
            ImageView ivPasswordClear, TextView tvFinish, TextView tvMobile, TextView tvResend) {
        this.root = root;
        this.etPassword = etPassword;
        this.etVerifyCode = etVerifyCode;
        this.fl = fl;
        this.ivBack = ivBack;
        this.ivPasswordClear = ivPasswordClear;
        this.tvFinish = tvFinish;
        this.tvMobile = tvMobile;
        this.tvResend = tvResend;
    }

    @Override
    public View getRoot() {
        // The view BaseActivity shows as the whole screen's content.
        return root;
    }
}
