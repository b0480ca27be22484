package app.net;

/**
 * Every event is keyed by a string id. Only onChange carries an int value.
 */
public interface EditListener {
    void getPrev(String id, String text);
    void onRemove(String id, String text);
    void onUpdate(String id, String payload);
    void onChange(String id, int value);
}
