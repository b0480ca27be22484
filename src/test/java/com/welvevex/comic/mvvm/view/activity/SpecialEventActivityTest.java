/*
 * Drives the VIP purchase activity. It is opened either directly or from the video tab's popup,
 * and the tests cover the checkout dialog's payment counters, the web pay page and the status poll
 * on return. Each test keeps its ActivityController and page in fields so the @After step can
 * destroy the page, and the static Tracker log and toast are cleared before each test. The helpers
 * chain: openCheckout signs in and opens the dialog, tapCounter picks a counter by its text, and
 * payWithAlipay makes that counter's scheme resolvable so a tap starts the web pay page. Only
 * after server.markPaid does an order count as paid.
 */
package com.welvevex.comic.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.comic.mvvm.ui.dialog.CheckoutDialog;
import com.stats.core.Tracker;
import com.welvevex.comic.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import app.comic.main.mvvm.util.common.ToastUtils;
import app.reader.ui.VipSuccessDialog;
import app.home.HomeScreens;
import app.home.category.YouliaoFragment;
import app.ui.binding.FragmentYouliaoBinding;

/** The VIP purchase page against the stand-in server, which never marks an order paid by itself. */
public class SpecialEventActivityTest extends HomeScreens {
    /**
     * Held past the test body so closePage can take the page through pause, stop and destroy.
     */
    private ActivityController<SpecialEventActivity> controller;
    private SpecialEventActivity page;

    @Before
    public void clearStatics() {
        Tracker.events.clear();
        // Static state outlives a test, so each test starts with no tracked events and no toast
        // held.
        ToastUtils.toast = null;
    }

    /**
     * Destroys the page, which cancels its Glide load. An answer of a load still running is dropped
     * with the main looper's queue at the test's end, and the next page's load of the same image
     * would join that job and wait for it for ever.
     */
    @After
    public void closePage() {
        // Tests that never open the page leave controller null.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void open() {
        controller = Robolectric.buildActivity(SpecialEventActivity.class).setup();
        page = controller.get();
    }

    private LinearLayout counterRows() {
        // The counters sit in the checkout dialog's own view tree, not the activity's, so they are
        // found through its dialog.
        return page.getCheckoutDialog().dialog.findViewById(R.id.ll_checkout_counters);
    }

    /** Opens the page signed in, waits for the packs and counters, taps the buy button. */
    private CheckoutDialog openCheckout() {
        logIn("13800138000");
        open();
        // Both the selected pack and all three counter rows must be in before the buy button is
        // tapped.
        waitFor(() -> page.getSelectedItem() != null && counterRows().getChildCount() == 3);
        page.findViewById(R.id.tv_open_vip).performClick();
        return page.getCheckoutDialog();
    }

    private void tapCounter(String name) {
        LinearLayout rows = counterRows();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            // contentEquals compares the name with the row's CharSequence directly.
            if (name.contentEquals(row.getText())) {
                row.performClick();
                return;
            }
        }
        // Fails the test when no row carries the name.
        throw new AssertionError("no counter " + name);
    }

    /** Alipay present: the H5 order is made on the server and its page opened. */
    private Intent payWithAlipay() {
        // Registers an activity that answers a VIEW intent for the alipays scheme, so resolving
        // that intent on this package manager finds one.
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.applicationInfo = new ApplicationInfo();
        alipay.activityInfo.packageName = alipay.activityInfo.applicationInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        tapCounter("Alipay");
        // Peeking leaves the intent in place for getNextStartedActivity to return and remove.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        return shadowOf(page).getNextStartedActivity();
    }

    private boolean tracked(String prefix) {
        // Matches by prefix because the tracked strings carry more fields after the part checked.
        return Tracker.events.stream().anyMatch(e -> e.startsWith(prefix));
    }

    @Test
    public void pageIsTrackedAndPulsesTheBuyButton() {
        // resumed but not yet drawn (Robolectric's first frame ends its capped copy of the pulse)
        controller = Robolectric.buildActivity(SpecialEventActivity.class).create().start().postCreate(null).resume();
        page = controller.get();
        // The show event is already tracked once the page is resumed.
        assertTrue(tracked("PageShow {\"specialEventShow\":\"showSuccess\"}"));

        // the buy button pulses (both scales, repeating forever) while the page shows, not while paused
        View button = page.findViewById(R.id.tv_open_vip);
        AnimatorSet pulse = page.getAnimatorSet();
        // The pulse must be running before any frame is drawn.
        assertTrue(pulse.isRunning());
        for (Animator child : pulse.getChildAnimations()) {
            assertSame(button, ((ObjectAnimator) child).getTarget());
            // Robolectric caps repeating animators, so the requested count is read from the
            // shadow, and both children must repeat forever.
            assertEquals(ValueAnimator.INFINITE, ((ShadowValueAnimator) Shadow.extract(child)).getActualRepeatCount());
        }
        // The child order is fixed: X scale first, then Y scale.
        assertEquals("scaleX", ((ObjectAnimator) pulse.getChildAnimations().get(0)).getPropertyName());
        assertEquals("scaleY", ((ObjectAnimator) pulse.getChildAnimations().get(1)).getPropertyName());
        // Pausing the activity pauses the set rather than ending it, and resuming lets it run
        // again.
        controller.pause();
        assertTrue(pulse.isPaused());
        controller.resume();
        assertTrue(pulse.isRunning() && !pulse.isPaused());
    }

    @Test
    public void awardImageLoadsThroughGlideAtScreenWidth() {
        open();
        ImageView award = page.findViewById(R.id.iv_bg);
        waitFor(() -> award.getDrawable() != null);
        // The image view's layout width is set to the screen width in pixels.
        assertEquals(page.getResources().getDisplayMetrics().widthPixels, award.getLayoutParams().width);
    }

    /** The app started, the video tab's VIP popup leads to this page. */
    private MainActivity openFromTheVideoTab() {
        MainActivity main = startMain();
        tapTab(main, 1);
        // Index 1 is the video tab, whose ad popup must be showing before its confirm button is
        // tapped.
        waitFor(() -> main.youliaoFragment.adPopup != null && main.youliaoFragment.adPopup.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The intent started by the popup's button feeds a new controller, so the page gets the
        // same extras as when opened from the app.
        controller = Robolectric.buildActivity(SpecialEventActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        page = controller.get();
        waitFor(() -> page.getSelectedItem() != null && counterRows().getChildCount() == 3);
        return main;
    }

    @Test
    public void aGuestBuysFromTheVideoTabLogsInOnTheFormAndThenGetsTheCounters() {
        openFromTheVideoTab();
        page.findViewById(R.id.tv_open_vip).performClick();
        // As a guest, the buy tap shows no dialog and starts the login activity instead.
        assertFalse(page.getCheckoutDialog().dialog.isShowing());
        Intent login = shadowOf(page).getNextStartedActivity();
        // The page is stopped as it would be under the login screen, so restart later models the
        // return to it.
        controller.pause().stop();

        LoginActivity form = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) form.findViewById(R.id.input_field)).setText("1380013800");
        form.findViewById(R.id.login_button).performClick();
        assertEquals(form.getString(R.string.mobile_invalid), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // The base's logIn completes a valid login on this form.
        logIn(form, "13800138000");

        // Back on the page, the buy tap now shows the dialog with the first pack, its price and
        // the counters in order.
        controller.restart().resume();
        page.findViewById(R.id.tv_open_vip).performClick();
        CheckoutDialog checkout = page.getCheckoutDialog();
        assertTrue(checkout.dialog.isShowing());
        assertEquals("VIP 1 month", ((TextView) checkout.dialog.findViewById(R.id.tv_checkout_title)).getText().toString());
        assertEquals("18.00", ((TextView) checkout.dialog.findViewById(R.id.tv_checkout_price)).getText().toString());
        assertEquals("WeChat Pay", ((TextView) counterRows().getChildAt(0)).getText().toString());
        assertEquals("Alipay", ((TextView) counterRows().getChildAt(1)).getText().toString());
    }

    @Test
    public void weChatPayNeedsWeChatInstalledThenMakesTheOrder() {
        openCheckout();
        tapCounter("WeChat Pay");
        // With no WeChat package installed, the toast says so and no order is made.
        assertEquals(page.getString(R.string.yourPhoneNot), ShadowToast.getTextOfLatestToast());
        // the mini-program pay (type 11) goes to WeChat, not to the server
        page.findViewById(R.id.tv_open_vip).performClick();
        tapCounter("WeChat Mini Program");
        // A null lastOrderId shows that neither tap reached the server's order call.
        assertNull(server.lastOrderId());

        // with WeChat there, the server makes the order and the WeChat SDK gets it (this WeChat's
        // signature is not the real one, so the SDK sends nothing)
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature("00")};
        // Once the package is installed, the same counter asks the server for an order.
        shadowOf(page.getPackageManager()).installPackage(wechat);
        page.findViewById(R.id.tv_open_vip).performClick();
        tapCounter("WeChat Pay");
        // Passes as soon as an order id exists; what the SDK does with it is not checked.
        waitFor(() -> server.lastOrderId() != null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void alipayOpensTheH5PayPageAndTheUnpaidOrderShowsNoSuccess() {
        openCheckout();
        // The returned intent is the started one, which targets the web activity.
        Intent web = payWithAlipay();

        String orderId = server.lastOrderId();
        assertNotNull(orderId);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page.getString(R.string.pay), web.getStringExtra("title"));
        // The URL carries the server's order id as its order_id query.
        assertEquals("https://pay.standin.invalid/h5?order_id=" + orderId, web.getStringExtra("url"));
        // The headers map travels as a Serializable extra, hence the unchecked cast.
        Map<String, String> headers = (Map<String, String>) web.getSerializableExtra("headers");
        assertEquals("https://pay.standin.invalid/", headers.get("Referer"));
        // the pay page shows the title and loads the url with the Referer
        WebViewActivity pay = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(page.getString(R.string.pay), ((TextView) pay.findViewById(R.id.tv_web_title)).getText().toString());
        ShadowWebView shadowWeb = shadowOf((WebView) pay.findViewById(R.id.web_view));
        assertEquals(web.getStringExtra("url"), shadowWeb.getLastLoadedUrl());
        // ShadowWebView keeps the last URL and extra headers passed to loadUrl, so both can be
        // compared with the intent.
        assertEquals(headers, shadowWeb.getLastAdditionalHttpHeaders());

        // back from the pay page: the status is polled, the order is unpaid, nothing shows
        assertTrue(page.getPayPending());
        // Pause then resume models coming back from the pay page; the resume starts the status
        // poll that clears payPending.
        controller.pause().resume();
        waitFor(() -> !page.getPayPending());
        // The order is unpaid, so no success dialog is shown and no pay event is tracked.
        assertNull(page.getPayDialog());
        assertFalse(tracked("pay "));
    }

    @Test
    public void aPaidOrderShowsVipSuccessAndTheVideoTabThenShowsTheFeed() {
        logIn("13800138000");
        MainActivity main = openFromTheVideoTab();
        page.findViewById(R.id.tv_open_vip).performClick();
        payWithAlipay();
        // markPaid must find the order; only then does the next poll report it paid.
        assertTrue(server.markPaid(server.lastOrderId()));

        controller.pause().resume();
        waitFor(() -> page.getPayDialog() != null);
        VipSuccessDialog success = page.getPayDialog();
        assertTrue(success.popup.isShowing());
        assertTrue(tracked("pay {\"pay_vip\":\"VIP 1 month\",\"pack_price\":\"18.00\""));
        // The pay event must be the last one tracked, and it must carry this pay_platform value.
        assertTrue(Tracker.events.get(Tracker.events.size() - 1).contains("\"pay_platform\":\"6\""));

        success.binding.positiveText.performClick();
        // Idling the main looper runs the dismissal and whatever the confirm tap posted before the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(success.popup.isShowing());
        assertTrue(page.isFinishing());
        YouliaoFragment videos = main.youliaoFragment;
        // The video tab then fills its list with 12 items, its ad popup is no longer showing, and
        // the binding's view is gone.
        waitFor(() -> videos.adapter.getItemCount() == 12);
        assertFalse(videos.adPopup.isShowing());
        assertEquals(View.GONE, ((FragmentYouliaoBinding) videos.getBinding()).view.getVisibility());
    }
}
