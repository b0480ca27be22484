/*
 * Draws a rounded horizontal progress bar. A full-width track comes first, then a filled bar from
 * the left edge to position / max of the width, with a position-plus-% label right-aligned inside
 * the fill when it fits. onMeasure sets the bar thickness and height that onDraw reads, and
 * setPosition stores the value and redraws.
 */
package com.welvevex.comic.mvvm.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import androidx.core.content.ContextCompat;

import com.welvevex.comic.R;

public final class PercentView extends View {

    public Paint paint;
    public int width, height;
    /**
     * Bar thickness in pixels (17 dp), set in onMeasure; it is 0 before the first measure.
     */
    public int strokeWidth;
    public int trackColor;
    public int barColor;
    public int textColor;
    public int textSize;
    public int position;
    public int max;

    public PercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        trackColor = ContextCompat.getColor(context, R.color.percent_track);
        barColor = ContextCompat.getColor(context, R.color.main_color);
        // The text lies on the filled bar, so it takes the light track colour to stay readable.
        textColor = ContextCompat.getColor(context, R.color.percent_track);
        Resources resources = context.getResources();
        textSize = (int) (10 * resources.getDisplayMetrics().density);
        max = 100;
        position = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        paint.setStrokeWidth(strokeWidth);
        paint.setColor(trackColor);

        // The round ends are circles of half the stroke width at both ends, joined by a line. With
        // width 300 and stroke 51, the circle centres sit at 25.5 and 274.5.
        float stopX  = width - strokeWidth / 2f;
        canvas.drawCircle(strokeWidth / 2f, height / 2f, strokeWidth / 2f, paint);
        canvas.drawCircle(stopX, height / 2f, strokeWidth / 2f, paint);
        canvas.drawLine(strokeWidth / 2f, height / 2f, stopX, height / 2f, paint);

        if (position <= 0) {
            return;
        }

        paint.setColor(barColor);
        // End of the fill: position 40, max 100, width 300 and stroke 51 give 120 - 25.5 = 94.5.
        stopX = width * 1f / max * position - strokeWidth / 2f;
        canvas.drawCircle(strokeWidth / 2f, height / 2f, strokeWidth / 2f, paint);
        canvas.drawCircle(stopX, height / 2f, strokeWidth / 2f, paint);
        canvas.drawLine(strokeWidth / 2f, height / 2f, stopX, height / 2f, paint);

        paint.setTextSize(textSize);
        String text = position + "%";
        float textWidth = paint.measureText(text);
        // The label is drawn only if it fits inside the fill; its right edge sits at the centre of
        // the end cap.
        if (stopX > textWidth + strokeWidth / 2f) {
            paint.setColor(textColor);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Centres the glyph box (top negative, bottom positive) on the bar's middle line.
            float textBaseY = height / 2f + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
            canvas.drawText(text, stopX - textWidth, textBaseY, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        this.height = MeasureSpec.getSize(heightMeasureSpec);
        Resources resources = getContext().getResources();
        strokeWidth = (int) (17 * resources.getDisplayMetrics().density);
        // Height becomes the stroke width when wrapping content or when the given height is
        // smaller; otherwise super's measurement stands.
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT || height <  strokeWidth) {
            height = strokeWidth;
            setMeasuredDimension(width, height);
        }
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    /**
     * No invalidate here, so the new colour shows on the next draw.
     */
    public void setBarColor(@ColorInt int color) {
        this.barColor = color;
    }
}
