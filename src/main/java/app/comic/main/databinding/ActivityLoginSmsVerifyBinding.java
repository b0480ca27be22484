/*
 * Holds the views of the SMS-code login layout so a screen reaches them through fields instead of
 * lookups. inflate inflates the layout, checks that each of the six child ids is present, then
 * builds the binding with the root cast to ConstraintLayout. getRoot hands that same root back for
 * the screen to show.
 */
package app.comic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvevex.comic.R;

/**
 * Views of the SMS-code login step (layout activity_login_sms_verify).
 */
public final class ActivityLoginSmsVerifyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText et;
    public final FrameLayout fl;
    public final ImageView ivBack;
    public final TextView tvMobile;
    public final TextView tvResend;
    public final TextView tvSubmit;

    public ActivityLoginSmsVerifyBinding(ConstraintLayout root, EditText et, FrameLayout fl,
            ImageView ivBack, TextView tvMobile, TextView tvResend, TextView tvSubmit) {
        this.root = root;
        this.et = et;
        this.fl = fl;
        this.ivBack = ivBack;
        this.tvMobile = tvMobile;
        this.tvResend = tvResend;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates the layout unattached; a missing view ends it with its resource name. */
    public static ActivityLoginSmsVerifyBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root is not added anywhere and gets no layout
        // params from a container; the caller places it.
        View view = inflater.inflate(R.layout.activity_login_sms_verify, null, false);
        // Every id is checked before anything is built, so a layout lacking one fails here, naming
        // the resource, instead of leaving a null field.
        int[] ids = {R.id.et, R.id.fl, R.id.iv_back, R.id.tv_mobile, R.id.tv_resend, R.id.tv_submit};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        // The cast expects the layout's top view to be a ConstraintLayout; each field repeats
        // findViewById, already known to find a view.
        return new ActivityLoginSmsVerifyBinding((ConstraintLayout) view, view.findViewById(R.id.et),
                view.findViewById(R.id.fl), view.findViewById(R.id.iv_back),
                view.findViewById(R.id.tv_mobile), view.findViewById(R.id.tv_resend),
                view.findViewById(R.id.tv_submit));
    }
}
