package app.pay;

import com.welvevex.comic.mvvm.model.bean.H5Pay;
import com.welvevex.comic.mvvm.model.bean.PayItem;
import com.welvevex.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import u176c.u1ef0.u1e14;
import u1c65.u1b85.u1768;
import u1c65.u1b85.u1918;
import u1c65.u1b85.u1ed1_2;

/**
 * Order and payment calls. Each returns a u1e14 wrapping a Bean, and every argument carries a
 * u1768 key.
 */
public interface OrderApi {

    @u1918
    @u1ed1_2("pay/list")
    u1e14<Bean<List<PayItem>>> getPayList(
            @u1768("type") int type
    );

    @u1918
    @u1ed1_2("pay/getOrder")
    u1e14<Bean<H5Pay>> getH5PayOrder(
            @u1768("type") int type,
            @u1768("id") String orderId,
            @u1768("comic_id") String comicId
    );

    @u1918
    @u1ed1_2("order/desk")
    u1e14<Bean<String>> getOrderDesk(
            @u1768("str") String orderParams
    );

    @u1ed1_2("pay/orderStatus")
    u1e14<Bean<PayResult>> getOrderStatus();

    /**
     * orderId goes under the key "id", the same key getH5PayOrder uses for its orderId.
     */
    @u1918
    @u1ed1_2("order/pay")
    u1e14<Bean<String>> createOrder(
            @u1768("type") int type,
            @u1768("comic_id") String comicId,
            @u1768("pay_type") int payType,
            @u1768("id") String orderId
    );
}
