/*
 * Requests a comment report with the same three fields as CommentApi.reportComment.
 */
package app.net;

public interface TripleResultListener {
    void reportComment(String comicId, String images, String comment);
}
