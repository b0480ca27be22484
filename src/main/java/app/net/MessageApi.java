/*
 * Declares the message endpoints as Retrofit form posts, each emitting its answer in a Bean once
 * subscribed. The two list calls read type and limit and return a MessageList typed by the kind of
 * message, system or interaction. Marking one message as read by its message_id returns an untyped
 * result.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.message.InteractMessage;
import com.welvevex.comic.mvvm.model.bean.message.MessageList;
import com.welvevex.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageApi {

    @FormUrlEncoded
    @POST("message/getSystemMessages")
    Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(
            @Field("type")
            int type,
            @Field("limit")
            int limit
    );

    @FormUrlEncoded
    @POST("message/markMessageRead")
    Observable<Bean<Object>> markMessageRead(@Field("message_id") String messageId);

    @FormUrlEncoded
    @POST("message/getInteractMessages")
    Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(
            @Field("type")
            int type,
            @Field("limit")
            int limit
    );
}
