/*
 * Receives a page of comments as a List of CommentList beans, the untyped like and delete results,
 * and any failure.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.comment.CommentList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface CommentListCallback {

    void onComments(Bean<List<CommentList>> result);
    void onLiked(Bean<Object> result);
    void onDeleted(Bean<Object> result);
    void onError(Throwable throwable);
}
