package app.net;

/**
 * An initialisation signal that takes no arguments.
 */
public interface InitListener {
    void onInit();
}
