package app.net;

/**
 * Start reports an extra string and finish reports a code. Both carry a tag.
 */
public interface FlowListener {
    void onStarted(String tag, String extra);

    void onFinished(String tag, String code);
}
