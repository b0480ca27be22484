package app.comic.main.mvvm.util.common;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.activity.ActivityStack;

/**
 * Short toasts. One toast is shared and its text replaced, so quick messages replace each other
 * instead of queueing; an empty or null message shows nothing.
 */
public final class ToastUtils {
    /** The shared toast; null until the first message. */
    public static Toast toast;

    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        if (context == null || message == null || message.isEmpty()) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
    }

    /** Shows the message over the screen on top of ActivityStack; nothing while none is open. */
    public static void show(String message) {
        Activity top = ActivityStack.getTopActivity();
        show(top, message);
    }
}
