/*
 * Keeps the views of a login layout whose root is a ConstraintLayout, including two EditText
 * fields, two ImageView and two TextView, handed in by the caller and read through public final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final EditText et1;

    public final EditText et2;

    public final FrameLayout frameLayout;

    public final ImageView iv;

    public final ImageView ivStatus;

    public final TextView tv1;

    public final TextView tv2;

    /**
     * et1 and et2 are both EditText, and tv1 and tv2 are both TextView, so only their position in
     * this call tells them apart. A swap compiles and goes unnoticed.
     */
    public LoginBinding(
            ConstraintLayout rootView,
            ConstraintLayout container,
            EditText et1,
            EditText et2,
            FrameLayout frameLayout,
            ImageView iv,
            ImageView ivStatus,
            TextView tv1,
            TextView tv2
    ) {
        this.rootView = rootView;
        this.et1 = et1;
        this.et2 = et2;
        this.frameLayout = frameLayout;
        this.iv = iv;
        this.ivStatus = ivStatus;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed as rootView.
        return rootView;
    }

}
