/*
 * Dialog that notices touches landing outside its own window and reports them to an optional
 * listener before normal dialog touch handling runs. A touch counts as outside when its
 * coordinates lie more than the scaled window touch slop beyond the decor view's edges.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class OutsideTouchDialog extends Dialog {
    /**
     * Optional. When it is null, onTouchEvent skips the bounds test entirely.
     */
    public OnOutsideTouchListener outsideTouchListener;

    public interface OnOutsideTouchListener {
        void onOutsideTouch();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.outsideTouchListener != null) {
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Coordinates are compared with 0,0 and the decor view's size, so they are taken as
            // relative to the dialog window.
            int x = (int) event.getX();
            int y = (int) event.getY();
            ViewConfiguration configuration = ViewConfiguration.get(context);
            Intrinsics.checkNotNullExpressionValue(configuration, "ViewConfiguration.get(context)");
            int slop = configuration.getScaledWindowTouchSlop();
            // A touch beyond the decor view bounds plus the touch slop counts as outside.
            boolean isOutside;
            Window window = this.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // Example: with a slop of 8 and a decor view 300 wide, x = -9 or x = 309 counts as
                // outside, while x = 308 does not.
                if (x >= -slop && y >= -slop) {
                    Intrinsics.checkNotNullExpressionValue(decorView, "decorView");
                    isOutside = x > decorView.getWidth() + slop || y > decorView.getHeight() + slop;
                } else {
                    isOutside = true;
                }
            } else {
                // Without a window, nothing is reported as outside.
                isOutside = false;
            }

            if (isOutside) {
                OnOutsideTouchListener listener = this.outsideTouchListener;
                Intrinsics.checkNotNull(listener);
                listener.onOutsideTouch();
            }
        }

        // The listener does not consume the event, so default dialog handling still runs, such as
        // canceling on an outside touch.
        return super.onTouchEvent(event);
    }

    public OutsideTouchDialog(Context context, int style) {
        super(context, style);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
