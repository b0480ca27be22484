package app.module.main.mvvm.contract;

/** Moves the signed-in user's account to a new mobile number. */
public interface ChangeBindMobileContract {
    void submitChangeMobile(String mobile, String password, String code);
}
