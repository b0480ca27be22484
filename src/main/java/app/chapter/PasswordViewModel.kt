package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.Observer
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ResultSubscriber
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultObserver
import core.base.event.BusEvent
import app.net.SuccessCallback
import app.net.SelectionListener
import app.net.UserApi
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class PasswordViewModel : BaseViewModel<SuccessCallback, UserApi>(), SelectionListener {
    lateinit var passwordResult: ResultLiveData<Bean<Any>>

    /**
     * The password is passed to setPassword, and observe must run first because onNext
     * assigns the lateinit passwordResult.
     */
    override fun setPassword(password: String) {
        // context!! throws if none is attached, unlike lifecycleOwner, which is optional here.
        val context = context!!
        val observable:Observable<Bean<Any>> = api!!.setPassword(password)
        val subscriber = object : ResultObserver<Bean<Any>>() {
            override fun onNext(t: Bean<Any>) {
                passwordResult.value = t
            }

            override fun onError(throwable: Throwable) {
                callback?.onError(throwable)
            }
        }

        val manager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info: NetworkInfo? = manager.activeNetworkInfo
        if (null != info) {
            if (info.isAvailable) {
                // This runs on io and delivers on the main thread, and the return keeps the online
                // path from also reporting offline.
                observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(ResultSubscriber(subscriber))
                return
            }
        }
        // No network available: report the error and post event 99
        subscriber.onError(Throwable())
        val event: BusEvent<Bean<Any>> = BusEvent(99, null)
        EventBus.getDefault().post(event)
    }

    override fun observe() {
        // This is created even with no lifecycleOwner, so onNext still works, but the value is then set
        // with no observer and onSuccess never fires.
        passwordResult = ResultLiveData()
        val observer = Observer<Bean<Any>> {
            callback?.onSuccess(it)
        }
        // Only observe while a lifecycle owner is attached
        lifecycleOwner?.let { passwordResult.observe(it, observer) }
    }
}
