/*
 * Shows a promotional page whose text button pulses and opens a checkout dialog for the first item
 * from the pay list. The dialog's channel choice drives order requests on the view model, and
 * results come back through the PayView callbacks below. The flow is showItems, then the button,
 * then onSelected, then showPay or showH5Pay or an external app, then onResume polling, then
 * showPayResult. selectedItem, payType, payPending and userInfo are shared by these steps.
 * initListener attaches the dialog callback only if initView has already created checkoutDialog.
 */
package com.welvevex.comic.mvvm.view.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.data.DataBus
import app.ui.binding.SpringItemBinding
import com.app.comic.mvvm.contract.BannerSlideView
import app.net.PayView
import app.net.PlaybackListener
import com.app.comic.mvvm.ui.StringHelpers.CollectionFragment
import com.app.comic.mvvm.ui.StringHelpers.HistoryFragment
import com.app.comic.mvvm.ui.callback.VipDialogCallback
import com.app.comic.mvvm.ui.dialog.CheckoutDialog
import app.reader.ui.VipSuccessDialog
import app.chapter.PayViewModel
import app.chapter.UserInfoViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import core.base.common.activity.BaseActivity
import core.base.common.activity.ViewModelLoader
import app.activity.ActivityStack
import app.activity.CacheStore
import app.activity.JsonUtils
import app.comic.main.mvvm.util.common.ToastUtils as ToastHolder
import app.comic.reader.mvvm.view.util.normalize
import app.comic.reader.mvvm.view.util.orDefault
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.welvevex.comic.R
import com.welvevex.comic.mvvm.model.bean.CheckoutCounter
import com.welvevex.comic.mvvm.model.bean.H5Pay
import com.welvevex.comic.mvvm.model.bean.PayItem
import com.welvevex.comic.mvvm.model.bean.PayResult
import com.welvevex.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.stats.core.Tracker
import com.stats.core.click.ClickAspect
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ut.device.UTDevice
import org.json.JSONObject

class SpecialEventActivity : BaseActivity(), BannerSlideView, PayView {

    /**
     * Cast of the base class binding; it holds only because inflateBinding returns a
     * SpringItemBinding.
     */
    private val viewBinding: SpringItemBinding
        get() = binding as SpringItemBinding

    /**
     * Created in initView; showPay hands it the server payload for channel types 2, 5, 7 and 6.
     */
    lateinit var payUtil: CollectionFragment
    /**
     * Declared as PlaybackListener but assigned a PayViewModel in initView; every order, list and
     * status request of this screen goes through it.
     */
    lateinit var viewModel: PlaybackListener
    /**
     * 选中的商品
     */
    var selectedItem: PayItem? = null
    /**
     * 需要恢复支付
     */
    var payPending = false
    /**
     * 支付弹窗
     */
    var checkoutDialog: CheckoutDialog? = null
    /**
     * 用户信息
     */
    var userInfo: UserInfo? = null
    //快捷方式来源标识，为"2"时返回键跳转主界面
    var shortcut = ""
    /**
     * Created on the first successful pay result and reused for later ones.
     */
    var payDialog: VipSuccessDialog? = null
    /**
     * Built in initView, started or resumed in onResume, paused in onPause and cancelled in
     * onDestroy.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * Channel chosen last in the checkout dialog; showPay branches on it and showPayResult reports
     * it as pay_platform.
     */
    var payType: Int = 0

    override fun onDestroy() {
        super.onDestroy()
        // Both animators repeat forever, so cancel is what stops them when the screen ends.
        animatorSet?.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // repeatCount 0 makes a held back key act only on its first event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (shortcut == "2") {
                // Returning true consumes the key, so the default back handling is skipped and
                // MainActivity is opened instead.
                ActivityStack.startActivity(MainActivity::class.java)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // pause keeps the current scale so onResume can continue from it.
        animatorSet?.pause()
    }
    override fun onResume() {
        super.onResume()
        // payPending is set when a pay channel is picked and cleared only by a 200 pay result, so
        // every resume after leaving for a payment app calls getOrderStatus again until that result
        // arrives.
        if (payPending) {
            viewModel.getOrderStatus()
        }
        // On the first resume the set is not paused and is started; after onPause it resumes
        // instead of restarting.
        animatorSet?.apply { if (isPaused) resume() else start() }
    }


    override fun onError(error: Throwable) {
        // Any network error ends in this generic toast.
        showToast(getString(R.string.networkError).orDefault(""))
    }
    @SuppressLint("WrongConstant")
    override fun initView() {
        // Page-show tracking event, logged and then sent.
        linkedMapOf<String, Any?>("specialEventShow" to "showSuccess").let {
            val pageJson: JSONObject = JSONObject(it)
            JsonUtils.log(pageJson)
            Tracker.track("PageShow", pageJson, 0)
        }

        intent.extras?.apply {
            shortcut = getString("shortcut") ?: ""
        }

        // The in-memory user comes first; the cached copy is read only when it is null.
        userInfo = DataBus.cachedUser

        //如果单例userInfo为空
        if (userInfo == null)
            userInfo = CacheStore.get(
                this,
                "userInfo",
                object : TypeToken<UserInfo>() {}
            )


        // The order desk is reloaded only when a known user changes to a different value; a change
        // from null, such as a first login, just stores the new user.
        DataBus.userInfoData.observe(this, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                val updated = (data as Bean<*>).data as UserInfo?
                if (userInfo != null && userInfo != updated) {
                    // The current time in milliseconds is passed as a string, so every call sends
                    // a different argument.
                    viewModel.getOrderDesk(System.currentTimeMillis().toString())
                }
                userInfo = updated
            }

        })


        viewModel = ViewModelLoader.get(this, PayViewModel::class.java)

        // The list result arrives in showItems, which takes its first item as the one to buy.
        viewModel.getPayList(3)
        // The checkout counters arrive in showCheckout and are handed to the dialog.
        viewModel.getOrderDesk(System.currentTimeMillis().toString())



        Glide.with(this)
            .load(R.mipmap.img_award_vip)
            .asBitmap()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                    val bitmap = resource ?: return
                    try {
                        viewBinding.imageView.setImageBitmap(bitmap)
                        val context: Context = this@SpecialEventActivity

                        //计算设置图片缩放类型
                        val width = bitmap.width
                        val height = bitmap.height
                        //view宽度固定，所以所占屏幕宽度固定，按比例高度也确定了
                        val scale: Float =
                            context.resources.displayMetrics.widthPixels.toFloat() / width
                        val scaleWidth = (scale * width).toInt()
                        val scaleHeight = (scale * height).toInt()
                        val realHeight = bitmap.height
                        val windowManager =
                            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val defaultDisplay = windowManager.defaultDisplay
                        val realMetrics = DisplayMetrics()
                        defaultDisplay.getRealMetrics(realMetrics)
                        // The comparison uses the bitmap's unscaled height, e.g. a 2340 px real
                        // screen height against 1200 applies the 1080x1800 size.
                        if (realMetrics.heightPixels > realHeight) {
                            val layoutParams = viewBinding.imageView.layoutParams
                            layoutParams.width = scaleWidth
                            layoutParams.height = scaleHeight
                            viewBinding.imageView.layoutParams = layoutParams
                        }
                    } catch (e: Exception) {
                        // On failure the bitmap stays set with the view's existing layout size.
                        e.printStackTrace()
                    }
                }
            })

        payUtil = CollectionFragment(this)

        val openVipButton = viewBinding.titleText

        //两个属性动画，分别改变X和Y方向的缩放
        animatorSet = AnimatorSet().apply {
            val scaleXAnimator =
                ObjectAnimator.ofFloat(openVipButton, "scaleX", 1f, 1.2f, 1f).setDuration(4000)
            scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
            scaleXAnimator.repeatMode = ObjectAnimator.RESTART
            val scaleYAnimator =
                ObjectAnimator.ofFloat(openVipButton, "scaleY", 1f, 1.2f, 1f).setDuration(4000)
            scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
            scaleYAnimator.repeatMode = ObjectAnimator.RESTART
            //用AnimatorSet把它们组合在一起
            playTogether(scaleXAnimator, scaleYAnimator)
        }


        checkoutDialog = CheckoutDialog(this)

        openVipButton.setOnClickListener { view ->
            ClickAspect.onViewClick(view)
            //判断是否有用户信息要求先登录
            if (userInfo == null) {
                // Without a user the checkout is not shown; login is launched instead.
                HistoryFragment.instance.launchLogin(this)
                return@setOnClickListener
            } else {
                // If showItems has not delivered yet, current is null and the dialog gets null
                // price, title and id.
                val current = selectedItem
                //重置信息
                checkoutDialog?.apply {
                    setPrice(current?.price)
                    setTitle(current?.title)
                    itemId = current?.id
                    dialog.show()
                }
            }
        }
    }

    override fun onStringBean(bean: Bean<String>) {
    }

    override fun onUserInfoBean(bean: Bean<UserInfo>) {
    }

    /**
     * Three outcomes: counters parsed and given to the dialog; code 200 without data; or an error
     * code. The last two stay silent for a logged-out user. For a logged-in user they show the
     * server message if one exists, otherwise a network error.
     */
    override fun showCheckout(checkoutCounter: Bean<String>) {
        if (checkoutCounter.code == 200) {
            if (checkoutCounter.data != null) {
                // The payload is passed through normalize before being read as a JSON array.
                val array = JsonUtils.fromJson(normalize(checkoutCounter.data!!), JsonArray::class.java)
                val counters = ArrayList<CheckoutCounter>()
                // Each array element is parsed on its own; elements that fail to parse are
                // skipped, so the dialog gets only the counters that parsed.
                array?.forEach { element ->
                    val parsed = JsonUtils.fromJson(element.toString(), CheckoutCounter::class.java)
                    parsed?.let { counter ->
                        counters.add(counter)
                    }
                }
                checkoutDialog?.setCounters(counters)
            } else {
                //未登录
                if (userInfo == null) {
                } else {
                    //已登录
                    showToast(getString(R.string.networkError).orDefault(""))
                }
            }
        } else {
            //未登录
            if (userInfo == null) {
            } else {
                //已登录
                //请求错误信息
                if (!checkoutCounter.msg.isNullOrEmpty()) {
                    checkoutCounter.msg?.let { showToast(it) }
                } else {
                    showToast(getString(R.string.networkError).orDefault(""))
                }
            }
        }

    }

    override fun showPay(bean: Bean<String>) {
        // Only code 200 with data goes on; types 2, 5 and 7 use launchPay, type 6 launchAlipay,
        // and any other type does nothing.
        bean.takeIf { it.code == 200 && it.data != null }?.let {
            when (this@SpecialEventActivity.payType) {
                2, 5, 7 -> payUtil.launchPay(bean.data!!)
                6 -> payUtil.launchAlipay(bean.data!!)
            }
        }
    }

    override fun showPayResult(data: Bean<PayResult>) {
        try {
            if (data.code == 200) {
                // Any 200 result stops the polling in onResume, even when orderStatus is not 1.
                payPending = false
                // Tracking, the success dialog and the user reload happen only for orderStatus 1.
                data.data?.takeIf { it.orderStatus == 1 }?.let {
                    val checkoutItem = selectedItem
                    val platform = payType.toString()
                    val payMap: MutableMap<String, Any?> = LinkedHashMap()
                    if (checkoutItem != null) {
                        // Item type 1 reports the title under pay_gold; any other type reports it
                        // under pay_vip.
                        if (checkoutItem.type == 1) {
                            payMap["pay_gold"] = checkoutItem.title
                        } else {
                            payMap["pay_vip"] = checkoutItem.title
                        }
                        // Item keys are added only when an item was selected; the keys below are
                        // always sent.
                        payMap["pack_price"] = checkoutItem.price
                    }
                    payMap["pay_positon"] = "shortcut"
                    payMap["book_id"] = ""
                    payMap["pay_platform"] = platform
                    Tracker.track("pay", JSONObject(payMap), 0)

                    //支付成功
                    if (payDialog == null)
                        payDialog = VipSuccessDialog(this, 0)

                    // The callback is set again on each success, also on a reused dialog.
                    payDialog!!.callback = VipDialogCallback(this)
                    payDialog!!.show()
                    // The paid pack changes the user (VIP, gold): the app asks the server for it again.
                    ViewModelLoader.get(this, UserInfoViewModel::class.java).loadUserInfo()
                }
            }

        } catch (e: Exception) {
        }
    }

    override fun showItems(bean: Bean<List<PayItem>>) {
        if (bean.code == 200) {
            // A non-200 code or an empty list leaves the previously selected item in place.
            bean.data?.takeIf { it.isNotEmpty() }?.let {
                selectedItem = it.first()
            }
        }
    }


    override fun initListener() {
        // Runs only if initView has already created the dialog; otherwise no callback is set.
        checkoutDialog?.callback = object : CheckoutDialog.CheckoutCallback {

            override fun onSelected(payType: Int, itemId: String) {
                this@SpecialEventActivity.payType = payType
                // Set before the channel check, so onResume polls order status even if the app is
                // missing or no order was created.
                payPending = true
                when (payType) {
                    2, 5, 7 -> {
                        val packageManager: PackageManager = this@SpecialEventActivity.packageManager
                        // The installed package list is scanned for "com.tencent.mm"; the order is
                        // created only if it is found.
                        val installedPackages = packageManager.getInstalledPackages(0)
                        var wechatInstalled = false
                        for (packageInfo in installedPackages) {
                            if (packageInfo.packageName == "com.tencent.mm") {
                                wechatInstalled = true
                                break
                            }
                        }
                        if (wechatInstalled) {
                            // payType is passed twice with an empty string; the result is handled
                            // by showPay's type branch.
                            viewModel.createOrder(payType, "", payType, itemId)
                        } else {
                            showToast(getString(R.string.yourPhoneNot).orDefault(""))
                        }
                    }

                    11 -> {
                        // Type 11 creates no server order here; it opens a mini program whose path
                        // carries the item id, the user's token, the device id and the OS.
                        val api = WXAPIFactory.createWXAPI(this@SpecialEventActivity, DataBus.appId)
                        val req = WXLaunchMiniProgram.Req()

                        val deviceId = UTDevice.getUtdid(this@SpecialEventActivity)

                        req.userName = "gh_placeholder"
                        req.path = "pages/pay/index?id=" + itemId + "&token=" + userInfo?.access_token.toString() + "&pay_type=11&deviceId=" + deviceId + "&os=" + "Android"
                        // The release build of the mini program is targeted.
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

                        api.sendReq(req)
                    }

                    6 -> {
                        val alipaysUrl = "alipays://platformapi/startApp"
                        val aliPayIntent = Intent(Intent.ACTION_VIEW, Uri.parse(alipaysUrl))
                        // A null component means no installed app handles the alipays scheme, so
                        // no H5 order is requested and a toast is shown.
                        val componentName: ComponentName? = aliPayIntent.resolveActivity(packageManager)
                        if (componentName != null) {
                            viewModel.getH5PayOrder(payType, itemId, "")
                        } else {
                            showToast(getString(R.string.settings).orDefault(""))
                        }
                    }
                }
                //刷新支付信息
                checkoutDialog?.refresh()
            }
        }
    }

    override fun inflateBinding(): ViewBinding {
        // Views are looked up in a fixed order: iv_bg, iv_ornament, iv_star, then tv_open_vip. The
        // binding is built only when all four exist, with the root cast to SpringLayout.
        val view = layoutInflater.inflate(R.layout.activity_special_event, null, false)
        // missingId is moved to each view's ID before that view is looked up, so when a lookup returns
        // null the exception names the first missing view rather than the last one checked.
        var missingId = R.id.iv_bg
        val bgImage = view.findViewById<ImageView>(R.id.iv_bg)
        if (bgImage != null) {
            missingId = R.id.iv_ornament
            val ornamentImage = view.findViewById<ImageView>(R.id.iv_ornament)
            if (ornamentImage != null) {
                missingId = R.id.iv_star
                val starImage = view.findViewById<ImageView>(R.id.iv_star)
                if (starImage != null) {
                    missingId = R.id.tv_open_vip
                    val openVipText = view.findViewById<TextView>(R.id.tv_open_vip)
                    if (openVipText != null) {
                        return SpringItemBinding(view as SpringLayout, bgImage, ornamentImage, starImage, openVipText)
                    }
                }
            }
        }
        // getResourceName turns the ID into its full resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun showH5Pay(data: Bean<H5Pay>) {
        // On code 200 with data, WebViewActivity opens with a localized title and the pay URL. A
        // Referer header is added as a serializable map only when the server sent a non-empty
        // referer.
        data.takeIf { it.code == 200 && it.data != null }?.let {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.pay).orDefault(""))
            bundle.putString("url", it.data?.payUrl)
            val referer = it.data?.referer
            if (!referer.isNullOrEmpty()) {
                val headers = HashMap<String, String>()
                headers["Referer"] = referer
                bundle.putSerializable("headers", headers)
            }
            ActivityStack.startActivityWithExtras(
                WebViewActivity::class.java, bundle
            )
        }
    }

    override fun onClick(v: View) {

    }

    // 共用的Toast实例，空文本不提示
    private fun showToast(message: String) {
        // An empty message is dropped, which is why the error paths can pass a default of "".
        if (message == "") return
        // One Toast is shared and reused through setText, so a new message replaces the shown text
        // instead of queuing another toast.
        if (ToastHolder.toast == null) {
            ToastHolder.toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT)
        }
        ToastHolder.toast?.duration = Toast.LENGTH_SHORT
        ToastHolder.toast?.setText(message)
        ToastHolder.toast?.show()
    }
}
