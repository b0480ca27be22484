/*
 * Gives each item its offsets from view.spacing, read afresh on every call, so a changed spacing
 * applies on the next layout. The layout manager picks the case: grids split spacing across
 * columns and pad every row after the first, horizontal linear lists pad the left of each item
 * after the first, and anything else pads the top.
 */
package app.comic.reader.view.widget.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevex.comic.mvvm.view.widget.SpaceRecyclerView;

/**
 * Puts view.spacing pixels between neighbouring items of a SpaceRecyclerView: between rows and,
 * in a grid, between columns (each column giving up an equal share), never outside the first and
 * last ones.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final SpaceRecyclerView view;

    public SpaceItemDecoration(SpaceRecyclerView view) {
        this.view = view;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View child, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spacing = view.spacing;
        int position = parent.getChildAdapterPosition(child);
        // No spacing, or a child without an adapter position (such as one being removed), gets no
        // offset.
        if (spacing <= 0 || position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, spanCount);
            int row = lookup.getSpanGroupIndex(position, spanCount);
            // Example: spacing 30, 3 columns: column 0 gets 0/20, column 1 10/10, column 2 20/0.
            int before = column * spacing / spanCount;
            // Taking after from column + 1 makes one column's before plus the previous column's
            // after always sum to spacing, so every gap is equal even when spacing does not divide
            // evenly.
            int after = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get leading space, so the first row sits flush.
            int lead = row > 0 ? spacing : 0;
            if (grid.getOrientation() == RecyclerView.VERTICAL) {
                outRect.set(before, lead, after, 0);
            } else {
                outRect.set(lead, before, 0, after);
            }
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(position > 0 ? spacing : 0, 0, 0, 0);
        } else {
            outRect.set(0, position > 0 ? spacing : 0, 0, 0);
        }
    }
}
