/*
 * Lists the requests a screen can make on a comment, with parameters in the same order as
 * CommentApi's getReplyList, getCommentDetails, likeComment and sendComment.
 */
package app.net;

public interface CommentActions {

    void getReplyList(String chapterId, String commentId, int pageNum, int pageSize);
    void getCommentDetails(String commentId);
    void likeComment(String commentId, boolean isLiked);
    void sendComment(String commentId, String parentId, String replyId, String content);
}
