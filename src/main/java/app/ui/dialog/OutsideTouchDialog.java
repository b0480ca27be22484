package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import u1efc.u1e4e.u1d3f.u1e4e;

/**
 * A Dialog that notifies an optional listener when a touch lands outside its window.
 */
public final class OutsideTouchDialog extends Dialog {
    public OnOutsideTouchListener outsideTouchListener;

    public interface OnOutsideTouchListener {
        void onOutsideTouch();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        u1e4e.ᤘ(event, "event");
        if (this.outsideTouchListener != null) {
            Context context = this.getContext();
            u1e4e.Ḕ(context, "context");
            // Coordinates are relative to the dialog window and truncated to ints, so negative
            // values lie left of or above it.
            int x = (int) event.getX();
            int y = (int) event.getY();
            ViewConfiguration configuration = ViewConfiguration.get(context);
            u1e4e.Ḕ(configuration, "ViewConfiguration.get(context)");
            int slop = configuration.getScaledWindowTouchSlop();
            // A touch beyond the decor view bounds plus the touch slop counts as outside.
            boolean isOutside;
            Window window = this.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // Example: with slop 16 and a width of 300, x from -16 to 316 still counts as
                // inside.
                if (x >= -slop && y >= -slop) {
                    u1e4e.Ḕ(decorView, "decorView");
                    isOutside = x > decorView.getWidth() + slop || y > decorView.getHeight() + slop;
                } else {
                    isOutside = true;
                }
            } else {
                // Without a window, no touch counts as outside.
                isOutside = false;
            }

            if (isOutside) {
                OnOutsideTouchListener listener = this.outsideTouchListener;
                u1e4e.ᝨ(listener);
                listener.onOutsideTouch();
            }
        }

        // Runs whether or not the touch was outside, so Dialog's own cancel-on-outside handling
        // still applies.
        return super.onTouchEvent(event);
    }

    public OutsideTouchDialog(Context context, int style) {
        super(context, style);
        u1e4e.ᤘ(context, "context");
    }
}
