package app.net;

import com.welvevex.comic.mvvm.model.bean.H5Pay;
import com.welvevex.comic.mvvm.model.bean.PayItem;
import com.welvevex.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

/**
 * The purchase page as the pay view model reports to it: the packs, the checkout counter, an
 * order to pay (in app or as an H5 page) and an order's status. One onError serves all of them.
 */
public interface PayView {

    void showItems(Bean<List<PayItem>> result);
    void showCheckout(Bean<String> result);
    void showPay(Bean<String> result);
    void showH5Pay(Bean<H5Pay> result);
    void showPayResult(Bean<PayResult> result);
    void onError(Throwable throwable);
}
