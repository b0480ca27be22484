/*
 * A floating image the user can drag within its parent or tap. ACTION_DOWN records the finger's
 * screen position and the view's translation, ACTION_MOVE turns into a drag once the finger passes
 * the touch slop, and ACTION_UP clicks only if no drag began; moveTo clamps each new translation
 * to the parent's bounds.
 */
package com.welvevex.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Floating action image that the finger can drag anywhere inside its parent; a touch that does
 * not move past the slop is a click.
 */
public class DragFloatActionView extends ImageView {

    /**
     * The system's scaled touch slop in pixels; a finger has to move farther than this from the
     * down point before the touch counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragged;

    public DragFloatActionView(Context context) {
        this(context, null);
    }

    public DragFloatActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, because coordinates relative to the view would shift
                // under the finger as the view itself moves.
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragged = false;
                setPressed(true);
                // Returning true on down claims the gesture, so this view gets the MOVE and UP
                // events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // With a slop of 8, a move of (6, 6) gives a distance of about 8.49, which starts
                // the drag; after that the pressed look is cleared.
                if (!dragged && Math.hypot(dx, dy) > touchSlop) {
                    dragged = true;
                    setPressed(false);
                }
                if (dragged) {
                    // The offset is added to the translation saved at down, not to the current
                    // one, so small moves do not pile up.
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragged) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return true;
        }
    }

    /** Moves the view, kept wholly inside its parent. */
    private void moveTo(float translationX, float translationY) {
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // For a parent 1080 wide and a view at left 900, right 1000, the x translation is held
            // between -900 and 80.
            translationX = Math.max(-getLeft(), Math.min(translationX, parent.getWidth() - getRight()));
            translationY = Math.max(-getTop(), Math.min(translationY, parent.getHeight() - getBottom()));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }
}
