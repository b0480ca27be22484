/*
 * A text view that toggles on tap between its full content and ellipsizedText while expandable is
 * true. setContent stores and shows the full text, and the constructor registers a pre-draw
 * listener built from this view. The suffix, line and colour settings are only stored by their
 * setters in this class.
 */
package com.welvevex.comic.mvvm.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import androidx.appcompat.widget.AppCompatTextView;

import com.stats.core.click.ClickAspect;

import app.comic.reader.view.widget.helper.StretchPreDrawListener;

import com.welvevex.comic.R;

public final class StretchTextView extends AppCompatTextView implements View.OnClickListener {
    public int suffixImage;
    public String suffix = "全文";
    public SpannableString ellipsizedText;

    public int maxLines = 3;
    public int suffixColor = R.color.text_expand;
    public String content;
    public boolean expanded;
    public boolean expandable;
    public Paint textPaint;

    public StretchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint();
        // The size is copied once here, so later text size changes do not reach textPaint.
        textPaint.setTextSize(getTextSize());
        getViewTreeObserver().addOnPreDrawListener(new StretchPreDrawListener(this));
        setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        ClickAspect.onViewClick(v);
        // Nothing happens until expandable is set; expanded records which of the two texts is
        // showing.
        if (expandable) {
            if (expanded) {
                expanded = false;
                setText(ellipsizedText);
            } else {
                expanded = true;
                setText(content);
            }
        }
    }

    // Drops trailing characters until the text fits the given width
    public String trimToWidth(String text, float maxWidth) {
        // Removes one character per recursive call, so the recursion depth equals the number of
        // characters removed.
        if(this.textPaint.measureText(text) > maxWidth) {
            String shorter = text.substring(0, text.length() - 1);
            return this.trimToWidth(shorter, maxWidth);
        } else {
            return text;
        }
    }

    public void setContent(@NonNull String text) {
        // Unchanged text is ignored, so repeat calls skip a redundant setText.
        if (content == null || !content.equals(text)) {
            this.content = text;
            setText(text);
        }
    }

    public void setMax(int max) {
        this.maxLines = max;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * A colour resource id, not a colour value.
     */
    public void setSuffixColor(@ColorRes int color) {
        this.suffixColor = color;
    }

    public void setSuffixImage(int resId) {
        this.suffixImage = resId;
    }
}
