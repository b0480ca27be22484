package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import com.melvitix.tools.bean.Bean
import app.model.CancelObserveResult
import app.net.CancelView
import app.net.DismissListener
import app.net.UserApi
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ObserveResult
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultObserver
import core.base.mvvm.ObserverWrapper
import core.base.event.BusEvent

class CancelViewModel : BaseViewModel<CancelView, UserApi>(), DismissListener {

    /**
     * Set only in observe(), which must run before onDismiss gets a response, or onNext throws.
     */
    lateinit var cancel: ResultLiveData<Bean<Any>>
    override fun onDismiss(reason: String) {
        val context = context!!
        // The reason string is passed unchanged as the request argument.
        val api: u176c.u1ef0.u1e14<Bean<Any>> = api!!.sendVerifyCode(reason)
        val observer = object : ResultObserver<Bean<Any>>() {
            override fun onNext(t: Bean<Any>) {
                cancel.ở(t)
            }

            override fun onError(e: Throwable) {
                callback?.onError(e)
            }
        }
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo means there is no active network, so it takes the offline
        // branch.
        if (cm.activeNetworkInfo?.isAvailable == true) {
            api.Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự()).Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ).ᴿ(ObserverWrapper(observer))
        } else {
            // Offline: fail the request and post event 99
            observer.onError(Throwable())
            u1783.u1ef0.u1ef0.u1768.ᝨ().ᥜ(BusEvent<Any>(99, null))
        }
    }

    override fun observe(): ObserveResult {
        val liveData = ResultLiveData<Bean<Any>>()
        cancel = liveData
        // Results reach callback.onSuccess only through this observer; with a null callback they
        // are dropped.
        val observer = u1ed1.u19c5.u176c_2<Bean<Any>> { callback?.onSuccess(it) }
        val lifecycleOwner = owner
        if (lifecycleOwner != null) {
            liveData.Ḕ(lifecycleOwner, observer)
        }
        return CancelObserveResult()
    }
}
