/*
 * Receives the results of requests on one comment: a ReplyList page, the CommentDetails, untyped
 * Bean results for delete, send and like, and one error path.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.comment.CommentDetails;
import com.welvevex.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

public interface CommentCallback {

    void onReplies(Bean<ReplyList> result);
    void onDeleted(Bean<Object> result);
    void onSent(Bean<Object> result);
    void onDetails(Bean<CommentDetails> result);
    void onLiked(Bean<Object> result);
    void onError(Throwable throwable);
}
