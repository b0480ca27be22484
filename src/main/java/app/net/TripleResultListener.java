package app.net;

public interface TripleResultListener {
    /**
     * Three strings passed by position: key, then value, then extra.
     */
    void onResult(String key, String value, String extra);
}
