package app.net;

/**
 * loginByCode logs in with a mobile and the SMS code sent to it; onFinished carries a tag and a
 * code.
 */
public interface FlowListener {
    void loginByCode(String mobile, String code);

    void onFinished(String tag, String code);
}
