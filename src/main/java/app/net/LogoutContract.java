package app.net;

/**
 * Signs the user out.
 */
public interface LogoutContract {
    void logout();
}
