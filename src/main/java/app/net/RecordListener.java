/*
 * Requests an avatar upload by url and a profile update, with the same parameters as UserApi's
 * uploadAvatar and updateProfile.
 */
package app.net;

public interface RecordListener {
    void uploadAvatar(String url);
    void updateProfile(String payToken, int type, String value);
}
