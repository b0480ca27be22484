/*
 * Gives a frame layout a soft rounded-rectangle shadow, painted as its own background. The
 * constructor reads the shadow settings and pads each enabled side by radius plus offset, so
 * children stay clear of the shadow. onSizeChanged calls drawShadow, which renders the shadow into
 * a bitmap the size of the view and installs it as the background.
 */
package com.welvevex.comic.mvvm.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.welvevex.comic.R;

import androidx.core.content.ContextCompat;

public final class ShadowLayout extends FrameLayout {

    public boolean shadowLeft;
    public boolean shadowRight;
    public boolean shadowTop;
    public boolean shadowBottom;

    public float shadowRadius;
    public float cornerRadius;
    public float shadowDx;
    public float shadowDy;
    public @ColorInt int shadowColor;

    // setting
    public boolean invalidateShadowOnSizeChanged = true;

    public ShadowLayout(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);

        // Values are read by position in the styleable array, so reordering that array changes
        // which value each field gets.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, 0, 0);
        try {
            shadowLeft = a.getBoolean(4, true);
            shadowRight = a.getBoolean(5, true);
            shadowBottom = a.getBoolean(0, true);
            shadowTop = a.getBoolean(8, true);

            cornerRadius = a.getDimension(1, 0);

            shadowRadius = a.getDimension(7, 0);
            shadowDx = a.getDimension(2, 0);
            shadowDy = a.getDimension(3, 0);
            shadowColor = a.getColor(6, ContextCompat.getColor(context, R.color.shadow_default));
        } finally {
            a.recycle();
        }

        // Each offset counts on both opposite sides: radius 10 and dx -4 give 14 on the left and
        // 14 on the right.
        int leftPadding = (int) (shadowRadius + Math.abs(shadowDx));
        int topPadding = (int) (shadowRadius + Math.abs(shadowDy));
        int rightPadding = (int) (shadowRadius + Math.abs(shadowDx));
        int bottomPadding = (int) (shadowRadius + Math.abs(shadowDy));

        // The side flags only affect padding; drawShadow does not read them.
        if (!shadowLeft) {
            leftPadding = 0;
        }
        if (!shadowTop) {
            topPadding = 0;
        }
        if (!shadowRight) {
            rightPadding = 0;
        }
        if (!shadowBottom) {
            bottomPadding = 0;
        }
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Skipped at zero size. Once drawShadow has set a background, the flag alone decides, so
        // with it false the first shadow keeps its original size.
        if (w > 0 && h > 0 && (getBackground() == null || invalidateShadowOnSizeChanged)) {
            drawShadow(w, h);
        }
    }

    /**
     * Returning zero keeps the background bitmap's size from acting as a minimum, so an old shadow
     * cannot hold the view at its previous size.
     */
    @Override
    public int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        this.invalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged;
    }

    @SuppressLint("DrawAllocation")
    public void drawShadow(int w, int h) {
        float cornerRadius = this.cornerRadius;
        float blurRadius   = this.shadowRadius;
        float shadowDx     = this.shadowDx;
        float shadowDy     = this.shadowDy;
        int   shadowColor  = this.shadowColor;

        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Inset by the blur radius so the blur stays inside the bitmap.
        RectF shadowRect = new RectF(blurRadius, blurRadius, w - blurRadius, h - blurRadius);

        // Either sign shrinks the rect by |dy| at both edges, which leaves room for the shadow's
        // offset. With h 200, blur 10 and dy 5, the rect spans 15..185 and the offset shadow spans
        // 20..190 before blur.
        if (shadowDy > 0) {
            shadowRect.top    += shadowDy;
            shadowRect.bottom -= shadowDy;
        } else if (shadowDy < 0) {
            shadowRect.top    += Math.abs(shadowDy);
            shadowRect.bottom -= Math.abs(shadowDy);
        }
        if (shadowDx > 0) {
            shadowRect.left  += shadowDx;
            shadowRect.right -= shadowDx;
        } else if (shadowDx < 0) {
            shadowRect.left  += Math.abs(shadowDx);
            shadowRect.right -= Math.abs(shadowDx);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        // The rectangle itself paints nothing; what shows comes from the shadow layer.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setStyle(Paint.Style.FILL);

        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(blurRadius, shadowDx, shadowDy, shadowColor);
        }
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        setBackground(new BitmapDrawable(getResources(), output));
    }
}
