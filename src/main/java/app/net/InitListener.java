/*
 * Single hook that asks for the app configuration to be loaded.
 */
package app.net;

public interface InitListener {
    void getConfig();
}
