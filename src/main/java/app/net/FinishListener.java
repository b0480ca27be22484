package app.net;

/**
 * A completion signal that carries only a string tag.
 */
public interface FinishListener {
    void onFinish(String tag);
}
