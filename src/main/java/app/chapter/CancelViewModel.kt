/*
 * Deletes the account through UserApi and passes the reply to callback.onSuccess through live
 * data. observe() creates deleteResult and binds it to the lifecycle owner. deleteAccount then
 * runs the request on an io thread, and its observer stores each reply in deleteResult on the main
 * thread. Failures and the offline case skip the live data and go straight to callback.onError.
 */
package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import com.melvitix.tools.bean.Bean
import app.net.SuccessCallback
import app.net.DismissListener
import app.net.UserApi
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultObserver
import core.base.mvvm.ResultSubscriber
import core.base.event.BusEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CancelViewModel : BaseViewModel<SuccessCallback, UserApi>(), DismissListener {

    /**
     * Set only in observe(), which must run before deleteAccount gets a response, or onNext throws.
     */
    lateinit var deleteResult: ResultLiveData<Bean<Any>>
    override fun deleteAccount(payToken: String) {
        val context = context!!
        // The pay token is passed unchanged as the request argument.
        val observable: Observable<Bean<Any>> = api!!.deleteAccount(payToken)
        val observer = object : ResultObserver<Bean<Any>>() {
            override fun onNext(t: Bean<Any>) {
                deleteResult.value = t
            }

            override fun onError(e: Throwable) {
                callback?.onError(e)
            }
        }
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active. The safe call then gives null,
        // which is not equal to true, so that case also takes the offline branch.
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
        deleteResult = liveData
        val observer = Observer<Bean<Any>> { callback?.onSuccess(it) }
        val lifecycleOwner = lifecycleOwner
        // Without a lifecycle owner the live data still exists, so replies are stored in it but
        // callback.onSuccess is never called.
        if (lifecycleOwner != null) {
            liveData.observe(lifecycleOwner, observer)
        }
    }
}
