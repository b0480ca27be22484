/*
 * The disc fills the largest circle that fits the view, and the sign is scaled from a quarter of
 * the smaller side; it is drawn each time, so a caller changes it with setSelected.
 */
package com.welvevex.comic.mvvm.view.widget.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Play/pause sign over a video: a white triangle (play) while not selected, two white bars
 * (pause) while selected, on a translucent dark disc.
 */
public class PlayPauseView extends View {

    private final Paint disc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sign = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ARGB with alpha 0x80, so the disc is black at about half opacity.
        disc.setColor(0x80000000);
        sign.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, r, disc);
        // In a 100 by 100 view, r is 50 and s is 25, so the bars run from x 30 to 43.75 and 56.25
        // to 70, between y 25 and 75.
        float s = r / 2f;
        if (isSelected()) {
            canvas.drawRect(cx - s * 0.8f, cy - s, cx - s * 0.25f, cy + s, sign);
            canvas.drawRect(cx + s * 0.25f, cy - s, cx + s * 0.8f, cy + s, sign);
        } else {
            // The path is reused across draws, so it is reset before the triangle (32.5,25),
            // (75,50), (32.5,75) of a 100 by 100 view is traced.
            triangle.reset();
            triangle.moveTo(cx - s * 0.7f, cy - s);
            triangle.lineTo(cx + s, cy);
            triangle.lineTo(cx - s * 0.7f, cy + s);
            triangle.close();
            canvas.drawPath(triangle, sign);
        }
    }
}
