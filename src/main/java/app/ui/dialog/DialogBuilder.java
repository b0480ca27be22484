/*
 * Wraps an OutsideTouchDialog around a content view and places it at the bottom or center of the
 * window. The constructor picks the dialog style from gravity, sets the content and takes the
 * window's layout parameters. setSize and the canceledOnTouchOutside flag change only these held
 * values, and apply writes them to the dialog and window. Setters return this for chaining. show
 * acts only when the dialog is hidden, and dismiss only when it is showing.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melvitix.tools.R;

import kotlin.jvm.internal.Intrinsics;

public final class DialogBuilder {
    public final Context context;
    public final View contentView;
    public final Window window;
    /**
     * Set only by the constructor. Every method throws an uninitialized-property exception if it
     * is null.
     */
    public OutsideTouchDialog dialog;
    /**
     * The window attributes edited by the constructor's gravity and by setSize, and passed to
     * setAttributes in apply. Stays null when the dialog has no window, and setSize then changes
     * nothing.
     */
    public WindowManager.LayoutParams layoutParams;

    public final boolean isShowing() {
        OutsideTouchDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        return dialog.isShowing();
    }

    /**
     * Uses -1 (MATCH_PARENT) and -2 (WRAP_CONTENT) on each axis. For example, (true, false) gives
     * full width and wrapped height. These values reach the window through setAttributes in apply.
     */
    public final DialogBuilder setSize(boolean matchParentWidth, boolean matchParentHeight) {
        WindowManager.LayoutParams params;
        if (matchParentWidth) {
            params = this.layoutParams;
            if (params != null) {
                params.width = -1;
            }
        } else {
            params = this.layoutParams;
            if (params != null) {
                params.width = -2;
            }
        }

        if (matchParentHeight) {
            params = this.layoutParams;
            if (params != null) {
                params.height = -1;
            }
        } else {
            params = this.layoutParams;
            if (params != null) {
                params.height = -2;
            }
        }

        return this;
    }

    public final DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        OutsideTouchDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        dialog.setOnCancelListener(listener);
        return this;
    }

    /**
     * Defaults to true in the constructor. It reaches the dialog only when apply runs.
     */
    public boolean canceledOnTouchOutside;

    public final void dismiss() {
        OutsideTouchDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        if (dialog.isShowing()) {
            dialog = this.dialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }

            dialog.dismiss();
        }

    }

    public final DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        OutsideTouchDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        dialog.setOnDismissListener(listener);
        return this;
    }

    public final DialogBuilder setCancelable(boolean cancelable) {
        OutsideTouchDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * Calling show on a dialog that is already showing does nothing, just as dismiss ignores a
     * hidden one.
     */
    public final void show() {
        OutsideTouchDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        if (!dialog.isShowing()) {
            dialog = this.dialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }

            dialog.show();
        }

    }

    /**
     * Call after setSize or after changing canceledOnTouchOutside so those values reach the
     * dialog. Throws if the dialog had no window, since window is checked for null here.
     */
    public final DialogBuilder apply() {
        OutsideTouchDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        Window window = this.window;
        Intrinsics.checkNotNull(window);
        window.setAttributes(this.layoutParams);
        return this;
    }

    public DialogBuilder(Context context, View view, int gravity) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = context;
        this.contentView = view;
        this.canceledOnTouchOutside = true;
        // Only Gravity.BOTTOM and Gravity.CENTER select a style. The same gravity is also written
        // into the window attributes further down.
        if (gravity == Gravity.BOTTOM) {
            this.dialog = new OutsideTouchDialog(context, R.style.DialogStyleBottom);
        } else if (gravity == Gravity.CENTER) {
            this.dialog = new OutsideTouchDialog(context, R.style.DialogStyleCenter);
        }

        // Any gravity other than bottom or center leaves the dialog unset, so
        // construction fails at this check.
        OutsideTouchDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        dialog.setContentView(view);
        dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        // The window is read after the content is set. Gravity goes into layoutParams here and is
        // passed on by apply.
        this.window = dialog.getWindow();
        Window window = this.window;
        if (window != null) {
            this.layoutParams = window.getAttributes();
            WindowManager.LayoutParams attributes = this.layoutParams;
            if (attributes != null) {
                attributes.gravity = gravity;
            }
        }

    }

}
