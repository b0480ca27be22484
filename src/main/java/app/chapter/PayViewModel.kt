package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import app.base.core.event.BusEvent
import app.base.core.mvvm.BaseViewModel
import app.base.core.mvvm.ObservableData
import app.base.core.mvvm.PayBindings
import app.base.core.mvvm.ResultObserver
import app.base.core.mvvm.ResultSubscriber
import app.pay.Subscription
import app.net.PayApi
import app.net.PayView
import app.net.PlaybackListener
import com.welvevex.comic.mvvm.model.bean.H5Pay
import com.welvevex.comic.mvvm.model.bean.PayItem
import com.welvevex.comic.mvvm.model.bean.PayResult
import com.melvitix.tools.bean.Bean
import support.lifecycle.DataCallback
import u1783.u1ef0.u1ef0.u1768

/**
 * Each request method below feeds exactly one ObservableData, and createBindings forwards that
 * holder to one view callback; onSpeedChanged fills item, onSubtitle fills h5Pay, onQualityChanged
 * fills pay, onPlay fills payResult and onSource fills checkoutCounter.
 */
class PayViewModel : BaseViewModel<PayView, PayApi>(), PlaybackListener {

    /**
     * These holders are assigned only in createBindings, so a request whose onNext runs before it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var item: ObservableData<Bean<MutableList<PayItem>>>
    lateinit var pay: ObservableData<Bean<String>>
    lateinit var h5Pay: ObservableData<Bean<H5Pay>>
    lateinit var checkoutCounter: ObservableData<Bean<String>>
    lateinit var payResult: ObservableData<Bean<PayResult>>

    override fun createBindings(): PayBindings {
        item = ObservableData()
        // When lifecycleOwner is null here, no observer is attached, so later values are stored in
        // the holder but never reach the view through these callbacks.
        lifecycleOwner?.let {
            item.observe(it, object : DataCallback<Bean<MutableList<PayItem>>> {
                override fun onChanged(data: Bean<MutableList<PayItem>>) {
                    view?.showItems(data)
                }
            })
        }

        pay = ObservableData()
        lifecycleOwner?.let {
            pay.observe(it, object : DataCallback<Bean<String>> {
                override fun onChanged(data: Bean<String>) {
                    view?.showPay(data)
                }
            })
        }

        h5Pay = ObservableData()
        lifecycleOwner?.let {
            h5Pay.observe(it, object : DataCallback<Bean<H5Pay>> {
                override fun onChanged(data: Bean<H5Pay>) {
                    view?.showH5Pay(data)
                }
            })
        }

        checkoutCounter = ObservableData()
        lifecycleOwner?.let {
            checkoutCounter.observe(it, object : DataCallback<Bean<String>> {
                override fun onChanged(data: Bean<String>) {
                    view?.showCheckout(data)
                }
            })
        }

        payResult = ObservableData()
        lifecycleOwner?.let {
            payResult.observe(it, object : DataCallback<Bean<PayResult>> {
                override fun onChanged(data: Bean<PayResult>) {
                    view?.showPayResult(data)
                }
            })
        }
        // A fresh Subscription is returned on every call; the holders above are also replaced each
        // time, dropping any earlier observers with them.
        return Subscription()
    }

    override fun onSpeedChanged(itemId: Int) {
        // Throws NullPointerException if context or api is null; neither is checked before use.
        context!!.apply {
            // The observable is built before the network check, so this call runs even when
            // offline; only the subscription chain below is skipped.
            val observable = api!!.items(itemId)
            val receiver = object : ResultObserver<Bean<MutableList<PayItem>>>() {
                override fun onNext(t: Bean<MutableList<PayItem>>) {
                    item.ở(t)
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            }
            // Request only while a network is available
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo makes the safe call yield null, which is not true, so it is
            // handled as no network.
            if (networkInfo?.isAvailable == true) {
                observable.Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự())
                    .Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ)
                    .ᴿ(ResultSubscriber(receiver))
            } else {
                // No network: report the error and broadcast event 99
                receiver.onError(Throwable())
                u1768.ᝨ().ᥜ(BusEvent(99, null))
            }
        }
    }

    override fun onSubtitle(commodityId: Int, id: String, pt: String?) {
        context!!.apply {
            // pt is passed through as given and may be null.
            val observable = api!!.h5Pay(commodityId, id, pt)
            val receiver = object : ResultObserver<Bean<H5Pay>>() {
                override fun onNext(t: Bean<H5Pay>) {
                    h5Pay.ở(t)
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            }
            // Request only while a network is available
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.isAvailable == true) {
                observable.Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự())
                    .Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ)
                    .ᴿ(ResultSubscriber(receiver))
            } else {
                // No network: report the error and broadcast event 99
                receiver.onError(Throwable())
                u1768.ᝨ().ᥜ(BusEvent(99, null))
            }
        }
    }

    override fun onQualityChanged(payType: Int, sign: String?, count: Int, commodityId: String) {
        context!!.apply {
            // sign may be null; count and commodityId go to the api unchecked.
            val observable = api!!.pay(payType, sign, count, commodityId)
            val receiver = object : ResultObserver<Bean<String>>() {
                override fun onNext(t: Bean<String>) {
                    pay.ở(t)
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            }
            // Request only while a network is available
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.isAvailable == true) {
                observable.Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự())
                    .Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ)
                    .ᴿ(ResultSubscriber(receiver))
            } else {
                // No network: report the error and broadcast event 99
                receiver.onError(Throwable())
                u1768.ᝨ().ᥜ(BusEvent(99, null))
            }
        }
    }

    override fun onPlay() {
        context!!.apply {
            val observable = api!!.payResult()
            val receiver = object : ResultObserver<Bean<PayResult>>() {
                override fun onNext(t: Bean<PayResult>) {
                    payResult.ở(t)
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            }
            // Request only while a network is available
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.isAvailable == true) {
                observable.Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự())
                    .Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ)
                    .ᴿ(ResultSubscriber(receiver))
            } else {
                // No network: report the error and broadcast event 99
                receiver.onError(Throwable())
                u1768.ᝨ().ᥜ(BusEvent(99, null))
            }
        }
    }

    /**
     * The result lands in checkoutCounter, so the view hears about it through showCheckout.
     */
    override fun onSource(str: String) {
        context!!.apply {
            val observable = api!!.source(str)
            val receiver = object : ResultObserver<Bean<String>>() {
                override fun onNext(t: Bean<String>) {
                    checkoutCounter.ở(t)
                }

                override fun onError(e: Throwable) {
                    view?.onError(e)
                }
            }
            // Request only while a network is available
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.isAvailable == true) {
                observable.Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự())
                    .Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ)
                    .ᴿ(ResultSubscriber(receiver))
            } else {
                // No network: report the error and broadcast event 99
                receiver.onError(Throwable())
                u1768.ᝨ().ᥜ(BusEvent(99, null))
            }
        }
    }
}
