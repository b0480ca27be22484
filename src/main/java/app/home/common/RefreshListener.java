package app.home.common;

/**
 * Told by a bookshelf page after its list was reloaded (onRefresh) or loaded again after a failure
 * (onRetry), so the shelf can update what depends on the list's size.
 */
public interface RefreshListener {
    void onRefresh();

    void onRetry();
}
