/*
 * Declares the page endpoints as Retrofit form posts that go out only when their Observable is
 * subscribed. getPage pages by offset and limit and returns a Page, while each of the three fetch
 * calls sends one String key and gets one String back in a Bean.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PageApi {

    @FormUrlEncoded
    @POST("page/getPage")
    Observable<Bean<Page>> getPage(@Field("offset") int offset, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("page/fetchPageUrl")
    Observable<Bean<String>> fetchPageUrl(@Field("page_id") String pageId);

    @FormUrlEncoded
    @POST("page/fetchPageToken")
    Observable<Bean<String>> fetchPageToken(@Field("extra") String extra);

    @FormUrlEncoded
    @POST("page/fetchPageExtra")
    Observable<Bean<String>> fetchPageExtra(@Field("cache_id") String cacheId);
}
