package app.client.feature.mvvm.contract;

/**
 * Asks the server to send a verification code to the mobile number; type says what the code is
 * for.
 */
public interface VerifyViewModel {
    void sendVerifyCode(String mobile, int type);
}
