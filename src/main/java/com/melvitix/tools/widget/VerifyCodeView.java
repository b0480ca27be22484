/*
 * Draws its own boxes and takes digits from key events. onKeyDown appends digits up to codeLength,
 * onTouchEvent focuses the view and asks for the soft keyboard, and onCreateInputConnection marks
 * input as numeric so the keyboard offers digits. onDraw reads codeBuilder and codeLength on each
 * draw, so code that changes them directly should call invalidate.
 */
package com.melvitix.tools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import app.ui.dialog.VerifyCodeKeyListener;

/**
 * Entry of an SMS code of codeLength digits, one box each. Typed digits are appended to
 * codeBuilder; DEL (VerifyCodeKeyListener) removes the last one. Every change is reported to the
 * OnTextChangeListener with the whole code so far.
 */
public class VerifyCodeView extends View {
    public StringBuilder codeBuilder = new StringBuilder();
    /** Time of the last key that changed the code. */
    public long lastKeyTime;
    /**
     * Sets both the number of boxes drawn and the cap on typed digits.
     */
    public int codeLength = 4;
    public Paint boxPaint;
    public Paint textPaint;
    public OnTextChangeListener onTextChangeListener;

    public interface OnTextChangeListener {
        void onTextChanged(String text);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Box lines are 1dp and digits are 20dp, converted to pixels with the display density.
        float density = getResources().getDisplayMetrics().density;
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(20 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Focus is needed for key events to reach onKeyDown and the key listener.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener(new VerifyCodeKeyListener(this));
    }

    public OnTextChangeListener getOnTextChangeListener() {
        return onTextChangeListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // A digit typed when the code is full is dropped but still consumed, so it causes no
            // change report and reaches no other handler.
            if (codeBuilder.length() < codeLength) {
                lastKeyTime = System.currentTimeMillis();
                // Key codes 0 to 9 are consecutive, so the offset gives the character. For
                // example, KEYCODE_7 minus KEYCODE_0 is 7, which gives '7'.
                codeBuilder.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChanged(codeBuilder.toString());
                }
                invalidate();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        // Returning true for every event, ACTION_DOWN included, is what lets the later ACTION_UP
        // arrive here.
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // Not a full editor: committed digits and DEL reach the view as key events.
        return new BaseInputConnection(this, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // count is at least one, so cell never divides by zero, even when codeLength is zero.
        int count = Math.max(codeLength, 1);
        float cell = getWidth() * 1f / count;
        // The inset of four stroke widths keeps neighbouring boxes apart and inside the view.
        float inset = boxPaint.getStrokeWidth() * 4;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres digits vertically. Ascent is negative, so with height 100, ascent -20 and
        // descent 5, the baseline is 50 + 7.5 = 57.5.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < count; i++) {
            // The box that takes the next digit is drawn darker.
            boxPaint.setColor(i == codeBuilder.length() && hasFocus() ? Color.DKGRAY : Color.LTGRAY);
            // Once all codeLength digits are typed, no index equals the length, so no box is drawn
            // darker.
            canvas.drawRect(i * cell + inset, inset, (i + 1) * cell - inset, getHeight() - inset, boxPaint);
            if (i < codeBuilder.length()) {
                canvas.drawText(String.valueOf(codeBuilder.charAt(i)), i * cell + cell / 2f, baseline, textPaint);
            }
        }
    }
}
