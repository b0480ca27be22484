package app.net;

/**
 * onSent carries only an id. onUpdated adds a height and a sub-id.
 */
public interface RecordListener {
    void onSent(String id);
    void onUpdated(String id, int height, String subId);
}
