/*
 * Handles the delete key for a VerifyCodeView by removing the last entered character from the
 * view's code buffer, passing the remaining text to its text-change listener and redrawing.
 */
package app.ui.dialog;

import android.view.KeyEvent;
import android.view.View;

import com.melvitix.tools.widget.VerifyCodeView;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeKeyListener implements View.OnKeyListener {
    public final VerifyCodeView view;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-down of delete, so one press removes one character rather than two.
        // An empty buffer is left untouched.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            Intrinsics.checkNotNullExpressionValue(event, "event");
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                boolean hasText;
                if (view.codeBuilder.length() > 0) {
                    hasText = true;
                } else {
                    hasText = false;
                }

                if (hasText) {
                    // lastKeyTime is updated only when a character is actually removed.
                    view.lastKeyTime = System.currentTimeMillis();
                    view.codeBuilder.deleteCharAt(view.codeBuilder.length() - 1);
                    if (view.getOnTextChangeListener() != null) {
                        VerifyCodeView.OnTextChangeListener listener = view.getOnTextChangeListener();
                        Intrinsics.checkNotNull(listener);
                        String text = view.codeBuilder.toString();
                        Intrinsics.checkNotNullExpressionValue(text, "stringBuilder.toString()");
                        // The listener receives the whole remaining code, for example "123" after
                        // deleting from "1234".
                        listener.onTextChanged(text);
                    }

                    view.invalidate();
                }
            }
        }

        // Always returns false, so the event is not consumed and other key handlers still receive
        // it.
        return false;
    }

    public VerifyCodeKeyListener(VerifyCodeView view) {
        this.view = view;
    }
}
