package com.welvevex.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of a chapter's pages in the comic reader.
 */
public class ComicReadRecyclerView extends RecyclerView {

    public ComicReadRecyclerView(Context context) {
        super(context);
    }

    public ComicReadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
