/*
 * Reports that the item with the given id should play or pause.
 */
package app.net;

public interface PlayControlListener {
    void onPlay(String itemId);
    void onPause(String itemId);
}
