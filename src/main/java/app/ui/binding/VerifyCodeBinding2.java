/*
 * Exposes a verification code screen under a LinearLayout root: the VerifyCodeView, a FrameLayout,
 * an ImageView and a TextView, each stored by the constructor from the caller's views without any
 * lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvitix.tools.widget.VerifyCodeView;

import androidx.viewbinding.ViewBinding;

public final class VerifyCodeBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The code entry widget, held as its own VerifyCodeView type.
     */
    @NonNull
    public final VerifyCodeView codeView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * All argument types differ, so a wrong order fails to compile.
     */
    public VerifyCodeBinding2(@NonNull LinearLayout rootLayout, @NonNull VerifyCodeView codeView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.codeView = codeView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * getRoot returns rootLayout, the view to attach.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
