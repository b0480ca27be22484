/*
 * Reports that the item with the given id should be removed or renamed.
 */
package app.net;

public interface ItemListener {
    void onRemove(String id);
    void onRename(String id, String name);
}
