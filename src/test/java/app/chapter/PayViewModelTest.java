package app.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvevex.comic.mvvm.model.bean.H5Pay;
import com.welvevex.comic.mvvm.model.bean.PayItem;
import com.welvevex.comic.mvvm.model.bean.PayResult;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** PayViewModel against the stand-in server (OrderApi), as the purchase page calls it. */
public class PayViewModelTest extends ViewModelTest {
    private PayViewModel viewModel;

    @Before
    public void signIn() {
        logIn("13800138000");
        viewModel = load(PayViewModel.class);
    }

    @Test
    public void onSpeedChangedDeliversThePacks() {
        viewModel.onSpeedChanged(3);
        List<PayItem> items = data("showItems");
        assertEquals(5, items.size());
        assertEquals("vip30", items.get(0).getId());
    }

    @Test
    public void onSourceDeliversTheCheckoutCounters() {
        viewModel.onSource(String.valueOf(System.currentTimeMillis()));
        assertTrue(this.<String>data("showCheckout").contains("WeChat Pay"));
    }

    @Test
    public void onQualityChangedCreatesAnOrder() {
        viewModel.onQualityChanged(2, "", 2, "vip30");
        assertTrue(this.<String>data("showPay").contains("wx" + server.lastOrderId()));
    }

    @Test
    public void onSubtitleCreatesAnH5Order() {
        viewModel.onSubtitle(2, "gold600", "");
        assertTrue(this.<H5Pay>data("showH5Pay").getPayUrl().endsWith(server.lastOrderId()));
    }

    @Test
    public void onPlayReportsTheOrderUnpaid() {
        viewModel.onSubtitle(6, "vip90", "");
        data("showH5Pay");
        viewModel.onPlay();
        assertEquals(0, this.<PayResult>data("showPayResult").getOrderStatus());
    }
}
