package app.comic.reader.view.widget.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welvevex.comic.mvvm.view.widget.OpenBookView;

/**
 * Ends OpenBookView's close animation: the book is shut again, so taps no longer close it.
 */
public final class CloseAnimationListener extends AnimatorListenerAdapter {
    public final OpenBookView view;

    public CloseAnimationListener(OpenBookView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.isOpened = false;
    }
}
