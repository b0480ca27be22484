package app.pay;

import com.welvevex.comic.mvvm.model.bean.H5Pay;
import com.welvevex.comic.mvvm.model.bean.PayItem;
import com.welvevex.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Order and payment calls. Each returns an Observable wrapping a Bean, and every argument carries a
 * Retrofit @Field key.
 */
public interface OrderApi {

    @FormUrlEncoded
    @POST("pay/list")
    Observable<Bean<List<PayItem>>> getPayList(
            @Field("type") int type
    );

    @FormUrlEncoded
    @POST("pay/getOrder")
    Observable<Bean<H5Pay>> getH5PayOrder(
            @Field("type") int type,
            @Field("id") String itemId,
            @Field("comic_id") String comicId
    );

    @FormUrlEncoded
    @POST("order/desk")
    Observable<Bean<String>> getOrderDesk(
            @Field("str") String orderParams
    );

    @POST("pay/orderStatus")
    Observable<Bean<PayResult>> getOrderStatus();

    /**
     * itemId goes under the key "id", the same key getH5PayOrder uses for its itemId.
     */
    @FormUrlEncoded
    @POST("order/pay")
    Observable<Bean<String>> createOrder(
            @Field("type") int type,
            @Field("comic_id") String comicId,
            @Field("pay_type") int payType,
            @Field("id") String itemId
    );
}
