/*
 * Plays a book-opening animation. startOpen stores the page bitmap and its position, builds a
 * black cover of the same size, works out the zoom from the measured view size and starts the open
 * animator. Each animator frame writes progress and angle, then invalidates, and onDraw turns
 * those fields into one matrix per bitmap. A touch-down while isOpened is true starts close, which
 * runs the same fields backwards. getScale reads width and height, so the view must be measured
 * before startOpen.
 */
package com.welvevex.comic.mvvm.view.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.comic.reader.view.widget.helper.CloseAnimationListener;
import app.comic.reader.view.widget.helper.OpenAnimationListener;

/**
 * Shows a page bitmap that turns about its left edge from 0 to -180 degrees, over a black cover of
 * the same size, while both grow with progress from their own size until they cover the view.
 */
public final class OpenBookView extends View {
    public Paint paint;
    public float angle;
    /**
     * Animation fraction from 0 to 1, written by whichever animator is running; it drives both the
     * turn and the zoom.
     */
    public float progress;
    /**
     * Fill ratio minus 1, from getScale; at progress 1 both bitmaps are drawn 1 + scale times
     * their own size.
     */
    public float scale;

    public Bitmap coverBitmap;
    public Bitmap pageBitmap;

    public int width;
    public int height;

    public int left, top;

    /**
     * Read only in onTouchEvent: while it is true, a touch-down starts closing.
     */
    public boolean isOpened;
    public ValueAnimator openAnimator;
    public ValueAnimator closeAnimator;

    public OnOpenListener openListener;

    public OpenBookView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);

        // Linear over 600 ms: at 300 ms progress is 0.5 and the page stands edge-on at -90
        // degrees.
        openAnimator = ValueAnimator.ofFloat(0f, 1f);
        openAnimator.setDuration(600);
        openAnimator.setInterpolator(new LinearInterpolator());
        openAnimator.addUpdateListener(
                animation -> {
                    progress = (float) animation.getAnimatedValue();
                    angle = -180 * progress;
                    invalidate();
                });
        openAnimator.addListener(new OpenAnimationListener(this));


        closeAnimator = ValueAnimator.ofFloat(1f, 0f);
        closeAnimator.setDuration(600);
        closeAnimator.setInterpolator(new LinearInterpolator());
        closeAnimator.addUpdateListener(
                animation -> {
                    progress = (float) animation.getAnimatedValue();
                    // progress runs from 1 back to 0, so the angle goes from -180 back to 0 degrees.
                    angle = -180 * progress;
                    invalidate();
                });
        closeAnimator.addListener(new CloseAnimationListener(this));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0);
        // 绘制黑色封面
        if (coverBitmap != null) {
            Matrix matrix = new Matrix();
            Camera camera = new Camera();
            camera.save();
            camera.rotateY(0);
            camera.getMatrix(matrix);
            camera.restore();

            // The camera rotates about the origin, so the bitmap is first lifted by half its
            // height to pivot on the middle of its left edge, and the postTranslate undoes the
            // lift. With height 400 and top 100, y moves by -200 and then by +300, landing at 100.
            matrix.preTranslate(0, -pageBitmap.getHeight() / 2F);

            // 上下平移动画
            matrix.postTranslate(left, top + pageBitmap.getHeight() / 2F);

            // 放大动画
            float wScale = 1 + scale * progress;
            float hScale = 1 + scale * progress;
            // This pivot sends (left, top) to (0, 0) at progress 1. With left 50 and scale 2,
            // pivot x is 75, and 75 + (50 - 75) * 3 = 0.
            matrix.postScale(wScale, hScale, left / scale + left, top / scale + top);
            canvas.drawBitmap(coverBitmap, matrix, paint);
        }

        // 绘制页面
        if (pageBitmap != null) {
            // Drawn after the cover so the turning page stays on top of it; at -180 degrees the
            // page lies mirrored to the left of its left edge.
            float angle = this.angle;

            Matrix matrix = new Matrix();
            Camera camera = new Camera();
            camera.save();
            camera.rotateY(angle);
            camera.getMatrix(matrix);
            camera.restore();

            matrix.preTranslate(0, -pageBitmap.getHeight() / 2F);

            // 上下平移动画
            matrix.postTranslate(left, top + pageBitmap.getHeight() / 2F);

            // 放大动画
            float wScale = 1 + scale * progress;
            float hScale = 1 + scale * progress;
            matrix.postScale(wScale, hScale, left / scale + left, top / scale + top);
            canvas.drawBitmap(pageBitmap, matrix, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isOpened) {
            close();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Matches heights if the view is relatively taller than the page, otherwise widths, so the
     * page covers the view. For a 1080x1920 view and a 270x400 page, 1.78 >= 1.48, so the factor
     * is 4.8, the width becomes 1296 and overflows sideways, and 3.8 is returned.
     */
    private float getScale() {
        float scale;
        if ((height * 1f / width) >= (pageBitmap.getHeight() * 1f / pageBitmap.getWidth())) {
            scale = height * 1f / pageBitmap.getHeight();
        } else {
            scale = width * 1f / pageBitmap.getWidth();
        }
        scale -= 1;
        return scale;
    }

    public void setOnOpenListener(OnOpenListener openListener) {
        this.openListener = openListener;
    }

    /**
     * Ignored while the open animation is running.
     */
    public void startOpen(Bitmap pageBitmap, int left, int top) {
        if (openAnimator.isRunning()) return;

        this.pageBitmap = pageBitmap;
        this.left = left;
        this.top = top;

        coverBitmap = Bitmap.createBitmap(pageBitmap.getWidth(), pageBitmap.getHeight(), Bitmap.Config.RGB_565);
        if (coverBitmap != null) {
            Canvas canvas = new Canvas(coverBitmap);
            canvas.drawColor(Color.BLACK);
        }
        scale = getScale();
        progress = 1;
        openAnimator.start();
    }

    public void close() {
        if (closeAnimator.isRunning()) return;
        closeAnimator.start();
    }

    public interface OnOpenListener {
        void onOpened();
    }
}
