package app.net;

/**
 * onReset carries nothing. onSelect passes a choose id and a share type.
 */
public interface ResetListener {
    void onReset();
    void onSelect(String chooseId, String shareType);
}
