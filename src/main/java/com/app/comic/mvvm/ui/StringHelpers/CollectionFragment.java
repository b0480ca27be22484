package com.app.comic.mvvm.ui.StringHelpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.DataBus;

/**
 * Starts the payment of an order the server made, in the payment app.
 */
public class CollectionFragment {
    private final Activity activity;

    public CollectionFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * WeChat app pay. payInfo is the order as WeChat's JSON (appid, partnerid, prepayid, package,
     * noncestr, timestamp, sign); without an appid the app's WeChat app id is used.
     */
    public void launchPay(String payInfo) {
        try {
            JSONObject order = new JSONObject(payInfo);
            PayReq req = new PayReq();
            req.appId = order.optString("appid", DataBus.appId);
            req.partnerId = order.optString("partnerid");
            req.prepayId = order.optString("prepayid");
            req.packageValue = order.optString("package");
            req.nonceStr = order.optString("noncestr");
            req.timeStamp = order.optString("timestamp");
            req.sign = order.optString("sign");
            IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
            api.registerApp(req.appId);
            api.sendReq(req);
        } catch (JSONException e) {
            Log.w("CollectionFragment", "not a WeChat order: " + payInfo, e);
        }
    }

    /** Alipay. payInfo is the order's Alipay link, opened by the Alipay app. */
    public void launchAlipay(String payInfo) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payInfo)));
    }
}
