/*
 * Turns five OrderApi requests into view callbacks. Each request method builds an RxJava
 * observable and checks connectivity. If a network is up, it subscribes on the io scheduler,
 * delivers on the main thread, and wraps a ResultObserver in a ResultSubscriber. Successes are
 * written to a ResultLiveData holder that observe created and bound to lifecycleOwner, whose
 * observer hands them to the matching PayView method. Failures skip the holders and go straight to
 * callback.onError. Offline, nothing is subscribed: the view gets onError with a bare Throwable,
 * and a BusEvent with code 99 is posted.
 */
package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import core.base.event.BusEvent
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultObserver
import core.base.mvvm.ResultSubscriber
import app.pay.OrderApi
import app.net.PayView
import app.net.PlaybackListener
import com.welvevex.comic.mvvm.model.bean.H5Pay
import com.welvevex.comic.mvvm.model.bean.PayItem
import com.welvevex.comic.mvvm.model.bean.PayResult
import com.melvitix.tools.bean.Bean
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Each request method below feeds exactly one ResultLiveData, and observe forwards that
 * holder to one view callback; getPayList fills payItems, getH5PayOrder fills h5Pay, createOrder
 * fills pay, getOrderStatus fills payResult and getOrderDesk fills checkoutCounter.
 */
class PayViewModel : BaseViewModel<PayView, OrderApi>(), PlaybackListener {

    /**
     * These holders are assigned only in observe, so a request whose onNext runs before it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var payItems: ResultLiveData<Bean<MutableList<PayItem>>>
    /**
     * pay and checkoutCounter share the type Bean<String> but feed different callbacks, showPay
     * for createOrder and showCheckout for getOrderDesk, so the two must not be swapped.
     */
    lateinit var pay: ResultLiveData<Bean<String>>
    lateinit var h5Pay: ResultLiveData<Bean<H5Pay>>
    lateinit var checkoutCounter: ResultLiveData<Bean<String>>
    lateinit var payResult: ResultLiveData<Bean<PayResult>>

    /**
     * Must run before any request can deliver a result. Each holder is created whether or not
     * lifecycleOwner is set.
     */
    override fun observe() {
        payItems = ResultLiveData()
        // When lifecycleOwner is null the holder still exists but has no observer, so results
        // stored in it later reach no callback.
        lifecycleOwner?.let {
            payItems.observe(it, object : Observer<Bean<MutableList<PayItem>>> {
                override fun onChanged(data: Bean<MutableList<PayItem>>) {
                    // callback is nullable, so a value delivered while it is null is dropped.
                    // LiveData only calls onChanged while the owner is at least started, and it
                    // replays the latest value when the owner starts again.
                    callback?.showItems(data)
                }
            })
        }

        pay = ResultLiveData()
        lifecycleOwner?.let {
            pay.observe(it, object : Observer<Bean<String>> {
                override fun onChanged(data: Bean<String>) {
                    callback?.showPay(data)
                }
            })
        }

        h5Pay = ResultLiveData()
        lifecycleOwner?.let {
            h5Pay.observe(it, object : Observer<Bean<H5Pay>> {
                override fun onChanged(data: Bean<H5Pay>) {
                    callback?.showH5Pay(data)
                }
            })
        }

        checkoutCounter = ResultLiveData()
        lifecycleOwner?.let {
            checkoutCounter.observe(it, object : Observer<Bean<String>> {
                override fun onChanged(data: Bean<String>) {
                    callback?.showCheckout(data)
                }
            })
        }

        payResult = ResultLiveData()
        lifecycleOwner?.let {
            payResult.observe(it, object : Observer<Bean<PayResult>> {
                override fun onChanged(data: Bean<PayResult>) {
                    callback?.showPayResult(data)
                }
            })
        }
        // The holders above are replaced on every call, dropping any earlier observers with them.
    }

    /**
     * context and api are dereferenced with !!, so calling this before they are set throws
     * NullPointerException before any connectivity check. type goes to the api unchanged.
     */
    override fun getPayList(type: Int) {
        // apply makes context the receiver, so getSystemService below resolves against it.
        context!!.apply {
            val observable = api!!.getPayList(type)
            val receiver = object : ResultObserver<Bean<MutableList<PayItem>>>() {
                override fun onNext(t: Bean<MutableList<PayItem>>) {
                    // observeOn(mainThread) puts onNext on the main thread, which is what allows a
                    // direct value assignment instead of postValue.
                    payItems.value = t
                }

                override fun onError(e: Throwable) {
                    callback?.onError(e)
                }
            }
            // Request only while a network is available
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when there is no active network. With the safe call, null
            // == true is false, so null takes the offline branch just like an unavailable network.
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.isAvailable == true) {
                // subscribeOn moves the upstream request onto the io scheduler wherever it sits in
                // the chain. observeOn switches only what follows it, here the ResultSubscriber.
                observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ResultSubscriber(receiver))
            } else {
                // No network: report the error and broadcast event 99
                receiver.onError(Throwable())
                // Code 99 with a null payload reaches any subscriber of the default EventBus, in
                // addition to the onError already delivered to the view.
                EventBus.getDefault().post(BusEvent(99, null))
            }
        }
    }

    /**
     * Same flow as getPayList, but a success lands in h5Pay and reaches showH5Pay.
     */
    override fun getH5PayOrder(type: Int, itemId: String, comicId: String?) {
        context!!.apply {
            // comicId is passed through as given and may be null.
            val observable = api!!.getH5PayOrder(type, itemId, comicId)
            val receiver = object : ResultObserver<Bean<H5Pay>>() {
                override fun onNext(t: Bean<H5Pay>) {
                    h5Pay.value = t
                }

                override fun onError(e: Throwable) {
                    callback?.onError(e)
                }
            }
            // Request only while a network is available
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.isAvailable == true) {
                observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ResultSubscriber(receiver))
            } else {
                // No network: report the error and broadcast event 99
                receiver.onError(Throwable())
                EventBus.getDefault().post(BusEvent(99, null))
            }
        }
    }

    /**
     * Arguments reach the api in the same order they arrive, type, comicId, payType, itemId. A
     * success lands in pay and reaches showPay.
     */
    override fun createOrder(type: Int, comicId: String?, payType: Int, itemId: String) {
        context!!.apply {
            // comicId may be null; payType and itemId go to the api unchecked.
            val observable = api!!.createOrder(type, comicId, payType, itemId)
            val receiver = object : ResultObserver<Bean<String>>() {
                override fun onNext(t: Bean<String>) {
                    pay.value = t
                }

                override fun onError(e: Throwable) {
                    callback?.onError(e)
                }
            }
            // Request only while a network is available
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.isAvailable == true) {
                observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ResultSubscriber(receiver))
            } else {
                // No network: report the error and broadcast event 99
                receiver.onError(Throwable())
                EventBus.getDefault().post(BusEvent(99, null))
            }
        }
    }

    /**
     * Sends no arguments. A success lands in payResult and reaches showPayResult.
     */
    override fun getOrderStatus() {
        context!!.apply {
            val observable = api!!.getOrderStatus()
            val receiver = object : ResultObserver<Bean<PayResult>>() {
                override fun onNext(t: Bean<PayResult>) {
                    payResult.value = t
                }

                override fun onError(e: Throwable) {
                    callback?.onError(e)
                }
            }
            // Request only while a network is available
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.isAvailable == true) {
                observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ResultSubscriber(receiver))
            } else {
                // No network: report the error and broadcast event 99
                receiver.onError(Throwable())
                EventBus.getDefault().post(BusEvent(99, null))
            }
        }
    }

    /**
     * orderParams goes to the api as one unparsed string. A success lands in checkoutCounter and
     * reaches showCheckout.
     */
    override fun getOrderDesk(orderParams: String) {
        context!!.apply {
            val observable = api!!.getOrderDesk(orderParams)
            val receiver = object : ResultObserver<Bean<String>>() {
                override fun onNext(t: Bean<String>) {
                    checkoutCounter.value = t
                }

                override fun onError(e: Throwable) {
                    callback?.onError(e)
                }
            }
            // Request only while a network is available
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.isAvailable == true) {
                observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ResultSubscriber(receiver))
            } else {
                // No network: report the error and broadcast event 99
                receiver.onError(Throwable())
                // The offline path here, as in every request method, never touches
                // checkoutCounter, so the view's last shown checkout value stays in place.
                EventBus.getDefault().post(BusEvent(99, null))
            }
        }
    }
}
