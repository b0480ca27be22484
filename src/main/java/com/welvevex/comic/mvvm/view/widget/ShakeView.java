/*
 * Makes a card wobble while it is dragged. Each shake flips the sign of tiltAngle and rotates to
 * it over a random duration, and the end listener starts the next shake while dragging is true.
 */
package com.welvevex.comic.mvvm.view.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class ShakeView extends CardView {
    public boolean dragging;
    /**
     * The sign flips on every shake, so rotation swings between 30 and -30, starting with -30.
     */
    public int tiltAngle = 30;

    public ShakeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setDrag(boolean dragging) {
        this.dragging = dragging;
        if (dragging) {
            shake();
        } else {
            // dragging is already false here, so the end callback fired by the cancel starts no
            // new shake.
            animate().cancel();
        }
    }

    public void shake() {
        // Math.random lies in [0, 1), giving 200 to 999 ms after truncation.
        int duration = (int) (Math.random() * 800 + 200);
        tiltAngle = -tiltAngle;
        animate().rotation(tiltAngle)
                .setDuration(duration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (dragging) shake();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }
}
