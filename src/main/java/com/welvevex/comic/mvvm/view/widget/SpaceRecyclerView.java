/*
 * Reads a spacing dimension from the layout attributes and installs a SpaceItemDecoration that is
 * handed this view.
 */
package com.welvevex.comic.mvvm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.welvevex.comic.R;

import app.comic.reader.view.widget.helper.SpaceItemDecoration;

public final class SpaceRecyclerView extends RecyclerView {

    public int spacing;
    public int spacingCache;

    public SpaceRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpaceRecyclerView);
        // Converted to whole pixels; the value is 0 when the attribute is absent.
        spacing = typedArray.getDimensionPixelSize(R.styleable.SpaceRecyclerView_spacing, 0);
        typedArray.recycle();
        addItemDecoration(new SpaceItemDecoration(this));
    }
}
