/*
 * Asks for the account to be deleted, passing the payToken that UserApi.deleteAccount posts.
 */
package app.net;

public interface DismissListener {
    void deleteAccount(String payToken);
}
