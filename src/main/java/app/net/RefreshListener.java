/*
 * Single no-argument hook for a refresh.
 */
package app.net;

public interface RefreshListener {
    void onRefresh();
}
