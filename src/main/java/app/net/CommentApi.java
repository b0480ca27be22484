package app.net;

import com.welvevex.comic.mvvm.model.bean.comment.CommentDetails;
import com.welvevex.comic.mvvm.model.bean.comment.CommentList;
import com.welvevex.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import u176c.u1ef0.u1e14;

public interface CommentApi {

    u1e14<Bean<Object>> likeComment(
            String commentId,
            boolean isLike
    );

    /**
     * This list is paged by index and limit, unlike getReplyList, which takes an offset.
     */
    u1e14<Bean<List<CommentList>>> getCommentList(
            String comicId,
            int type,
            int index,
            int limit
    );

    /**
     * images and replyId are passed as strings next to the text. The result is an untyped
     * Bean<Object>, not the new comment.
     */
    u1e14<Bean<Object>> sendComment(
            String comicId,
            String comment,
            String images,
            String replyId
    );

    u1e14<Bean<ReplyList>> getReplyList(
            String commentId,
            String comicId,
            int offset,
            int limit
    );

    /**
     * A report sends images and text but no comment id, only the comic id.
     */
    u1e14<Bean<Object>> reportComment(
            String comicId,
            String images,
            String comment
    );

    u1e14<Bean<CommentDetails>> getCommentDetails(
            String commentId
    );
}
