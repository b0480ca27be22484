package app.comic.reader.view.widget.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welvevex.comic.mvvm.view.widget.OpenBookView;

/**
 * Ends OpenBookView's open animation: the view counts as opened (a tap now closes it) and its
 * listener hears onOpened.
 */
public final class OpenAnimationListener extends AnimatorListenerAdapter {
    public final OpenBookView view;

    public OpenAnimationListener(OpenBookView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.isOpened = true;
        if (view.openListener != null) {
            view.openListener.onOpened();
        }
    }
}
