/*
 * Inflates a three-input form layout and binds its three EditTexts, a FrameLayout, three
 * ImageViews and two TextViews. inflate checks the required ids in a fixed order with nested null
 * tests, recording each id before it is checked. It throws a NullPointerException naming the first
 * missing view. When all are present, it passes them to the constructor, which stores them in
 * generically named fields.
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

/**
 * 三输入框绑定类 - 提供带有三个输入框的表单布局
 */
public final class TripleInputBinding implements ViewBinding {
    public final ConstraintLayout root;       
    /**
     * Set from the id argument; inflate passes the et_mobile view.
     */
    public final EditText firstInput;      
    /**
     * Set from input; inflate passes the et_password view.
     */
    public final EditText secondInput;     
    /**
     * Set from btn; inflate passes the et_verify_code view.
     */
    public final EditText thirdInput;      
    /**
     * Set from frameLayout; inflate passes the fl view.
     */
    public final FrameLayout container;    
    /**
     * Set from icon; inflate passes the iv_back view.
     */
    public final ImageView iconView;       
    /**
     * Set from logo; inflate passes the iv_mobile_clear view.
     */
    public final ImageView logoView;       
    /**
     * Set from arrow; inflate passes the iv_password_clear view.
     */
    public final ImageView arrowView;      
    /**
     * Set from label; inflate passes the tv_finish view.
     */
    public final TextView labelText;       
    /**
     * Set from desc; inflate passes the tv_resend view.
     */
    public final TextView hintText;        



    /**
     * The parameters come in runs of one type: three EditTexts, then three ImageViews, then two
     * TextViews. Order within each run decides which view lands in which field, and a swap still
     * compiles.
     */
    public TripleInputBinding(ConstraintLayout root, ConstraintLayout constraintLayout,
                             EditText id, EditText input, EditText btn,
                             FrameLayout frameLayout, ImageView icon, ImageView logo,
                             ImageView arrow, TextView label, TextView desc) {
        this.root = root;
        this.firstInput = id;
        this.secondInput = input;
        this.thirdInput = btn;
        this.container = frameLayout;
        this.iconView = icon;
        this.logoView = logo;
        this.arrowView = arrow;
        this.labelText = label;
        this.hintText = desc;
    }
    
    @Override public View getRoot() { return root; }

    /**
     * Inflates R.layout.activity_safe_change_bind_mobile with no parent. The root has no id of its
     * own, so it is passed as both root and constraintLayout.
     */
    public static TripleInputBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_safe_change_bind_mobile, null, false);
        // id is reassigned before each lookup so that, when a test fails and control drops out of
        // the nesting, it still holds the id that returned null.
        int id = R.id.et_mobile;
        EditText etMobile = rootView.findViewById(id);
        if (etMobile != null) {
            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword != null) {
                id = R.id.et_verify_code;
                EditText etVerifyCode = rootView.findViewById(id);
                if (etVerifyCode != null) {
                    id = R.id.fl;
                    FrameLayout fl = rootView.findViewById(id);
                    if (fl != null) {
                        id = R.id.iv_back;
                        ImageView ivBack = rootView.findViewById(id);
                        if (ivBack != null) {
                            id = R.id.iv_mobile_clear;
                            ImageView ivMobileClear = rootView.findViewById(id);
                            if (ivMobileClear != null) {
                                id = R.id.iv_password_clear;
                                ImageView ivPasswordClear = rootView.findViewById(id);
                                if (ivPasswordClear != null) {
                                    id = R.id.tv_finish;
                                    TextView tvFinish = rootView.findViewById(id);
                                    if (tvFinish != null) {
                                        id = R.id.tv_resend;
                                        TextView tvResend = rootView.findViewById(id);
                                        if (tvResend != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // is cast to ConstraintLayout, so a layout with a
                                            // different root type fails here with
                                            // ClassCastException.
                                            return new TripleInputBinding((ConstraintLayout) rootView,
                                                    (ConstraintLayout) rootView, etMobile, etPassword,
                                                    etVerifyCode, fl, ivBack, ivMobileClear,
                                                    ivPasswordClear, tvFinish, tvResend);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if et_mobile and et_password exist but et_verify_code is missing, id equals
        // R.id.et_verify_code here and the message names that resource. fl and the later ids are
        // never examined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
