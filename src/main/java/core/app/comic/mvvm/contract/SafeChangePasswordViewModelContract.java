package core.app.comic.mvvm.contract;

/** Changes the signed-in user's password, proved by the SMS code sent to the user's mobile. */
public interface SafeChangePasswordViewModelContract {
    void changePassword(String newPassword, String code);
}
