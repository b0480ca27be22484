package app.net;

/**
 * Loads a comic's details and its cover, each by the comic's id.
 */
public interface DetailServer {
    void loadDetails(String workId);
    void loadCover(String workId);
}
