/*
 * Passes on the url to redirect to.
 */
package app.net;

public interface RedirectListener {
    void onRedirect(String url);
}
