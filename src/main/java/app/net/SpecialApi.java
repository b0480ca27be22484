package app.net;

import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SpecialApi {

    /**
     * Takes two ints, code and extra, and returns a string wrapped in a Bean.
     */
    @FormUrlEncoded
    @POST("special/getSpecialValue")
    Observable<Bean<String>> getSpecialValue(
            @Field("code")
            int code,
            @Field("extra")
            int extra
    );

    /**
     * Page {@code page} (from 1) of {@code size} short videos; data is the list of video urls as
     * JSON, encoded (StringUtils.decrypt reads it).
     */
    @FormUrlEncoded
    @POST("special/getVideos")
    Observable<Bean<String>> getVideos(
            @Field("page")
            int page,
            @Field("size")
            int size
    );
}
