package app.net;

/**
 * Reports the dismissed item by its string id.
 */
public interface DismissListener {
    void onDismiss(String id);
}
