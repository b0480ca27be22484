package app.net;

/**
 * Every method returns void, so these calls hand nothing back to the caller.
 */
public interface CommentActions {

    void submitComment(String comicId, String content, int type, int parentId);
    void getCommentDetails(String commentId);
    void setFavorite(String commentId, boolean isLiked);
    void submitReport(String commentId, String reason, String content, String contact);
}
