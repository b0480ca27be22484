/*
 * Reports a share, naming its type as a String.
 */
package app.net;

public interface ShareListener {
    void onShared(String type);
}
