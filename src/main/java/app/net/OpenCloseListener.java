/*
 * Reports that a popup, named by its id, was opened, or that it was closed.
 */
package app.net;

public interface OpenCloseListener {
    void onOpen(String popupId);
    void onClose();
}
