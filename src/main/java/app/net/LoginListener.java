/*
 * Handles a password login by phone, a cancellation with a reason, and a refresh request.
 */
package app.net;

public interface LoginListener {
    void onLogin(String phone, String password);
    void onCancel(String reason);

    void onRefresh();
}
