/*
 * Declares the comment endpoints as Retrofit calls, each posting a form-encoded body to its path
 * and emitting the server's answer wrapped in a Bean. No request goes out until the returned
 * Observable is subscribed, so the caller chooses the threads and owns the subscription. The like
 * and send calls return untyped results, while the list, reply and detail calls return typed
 * beans.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.comment.CommentDetails;
import com.welvevex.comic.mvvm.model.bean.comment.CommentList;
import com.welvevex.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommentApi {

    /**
     * Retrofit sends the boolean as the text true or false, so one call serves both liking and
     * unliking, and the answer carries no comment data.
     */
    @FormUrlEncoded
    @POST("comment/likeComment")
    Observable<Bean<Object>> likeComment(
            @Field("comment_id")
            String commentId,
            @Field("is_like")
            boolean isLike
    );

    /**
     * This list is paged by index and limit, unlike getReplyList, which takes a page number.
     */
    @FormUrlEncoded
    @POST("comment/getCommentList")
    Observable<Bean<List<CommentList>>> getCommentList(
            @Field("comic_id")
            String comicId,
            @Field("type")
            int type,
            @Field("index")
            int index,
            @Field("limit")
            int limit
    );

    /**
     * A reply to the comment commentId; parentId and replyId may be null. The result is an untyped
     * Bean<Object>, not the new comment.
     */
    @FormUrlEncoded
    @POST("comment/sendComment")
    Observable<Bean<Object>> sendComment(
            @Field("comment_id")
            String commentId,
            @Field("parent_id")
            String parentId,
            @Field("reply_id")
            String replyId,
            @Field("content")
            String content
    );

    /**
     * Scopes replies to a chapter_id as well as the parent comment_id and pages them by page_num
     * and page_size; the whole page comes back as one ReplyList rather than a List.
     */
    @FormUrlEncoded
    @POST("comment/getReplyList")
    Observable<Bean<ReplyList>> getReplyList(
            @Field("chapter_id")
            String chapterId,
            @Field("comment_id")
            String commentId,
            @Field("page_num")
            int pageNum,
            @Field("page_size")
            int pageSize
    );

    /**
     * The report's images go out as a single String field, not a list, so several images must be
     * joined into that one value before the call.
     */
    @FormUrlEncoded
    @POST("comment/reportComment")
    Observable<Bean<Object>> reportComment(
            @Field("comic_id")
            String comicId,
            @Field("images")
            String images,
            @Field("comment")
            String comment
    );

    @FormUrlEncoded
    @POST("comment/getCommentDetails")
    Observable<Bean<CommentDetails>> getCommentDetails(
            @Field("comment_id")
            String commentId
    );
}
