/*
 * Logs the user out through TaskApi and reports the reply to callback.onDone via logoutResult.
 * observe() creates that live data and subscribes it to the lifecycle owner. logout() then sends
 * the request on an io thread, and its observer sets each reply as the value on the main thread.
 * Errors and the no-network case skip the live data and go to callback.onError.
 */
package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import com.melvitix.tools.bean.Bean
import app.net.DoneCallback
import app.net.LogoutContract
import app.net.TaskApi
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultObserver
import core.base.mvvm.ResultSubscriber
import core.base.event.BusEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LogoutViewModel : BaseViewModel<DoneCallback, TaskApi>(), LogoutContract {
    /**
     * Assigned only in observe(), so a reply that arrives before observe() has run throws on
     * access.
     */
    lateinit var logoutResult: ResultLiveData<Bean<Any>>
    override fun logout() {
        val context = context!!
        val observable: Observable<Bean<Any>> = api!!.logout()
        val observer = object : ResultObserver<Bean<Any>>() {
            override fun onNext(t: Bean<Any>) {
                logoutResult.value = t
            }
            override fun onError(e: Throwable) {
                callback?.onError(e)
            }
        }
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.activeNetworkInfo?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ResultSubscriber(observer))
        } else {
            // Offline: fail the request and post event 99
            observer.onError(Throwable())
            EventBus.getDefault().post(BusEvent<Any>(99, null))
        }
    }

    override fun observe() {
        val liveData = ResultLiveData<Bean<Any>>()
        logoutResult = liveData
        val observer = Observer<Bean<Any>> { callback?.onDone(it) }
        val lifecycleOwner = lifecycleOwner
        // If lifecycleOwner is null no observer is added, so replies are kept in the live data but
        // callback.onDone is not called.
        if (lifecycleOwner != null) {
            liveData.observe(lifecycleOwner, observer)
        }
    }
}
