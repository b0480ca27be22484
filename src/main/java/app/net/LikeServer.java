package app.net;

/**
 * Loads the comics the user may like.
 */
public interface LikeServer {
    void loadLikes();
}
