/*
 * Asks ChapterListPopup to recompute its skip button on every scroll callback, whatever the
 * direction or distance.
 */
package app.reader.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Refreshes ChapterListPopup's skip button whenever its chapter list scrolls.
 */
public final class ChapterScrollListener extends RecyclerView.OnScrollListener {
    public final ChapterListPopup popup;

    public ChapterScrollListener(ChapterListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // dx and dy are ignored; the popup works out the button's state by itself.
        popup.updateSkipButton();
    }
}
