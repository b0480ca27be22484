package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.Observer
import app.base.BaseViewModel
import app.base.ConsumerAdapter
import app.base.ObservableData
import app.base.SubscriberCallback
import app.base.Subscription
import app.event.BusEvent
import app.model.PasswordHandle
import app.net.PasswordCallback
import app.net.PasswordPageContract
import app.net.UserApi
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class PasswordViewModel : BaseViewModel<PasswordCallback, UserApi>(), PasswordPageContract {
    lateinit var passwordResult: ObservableData<Bean<Any>>

    /**
     * The password is passed to sendVerifyCode, and observeSource must run first because onNext
     * assigns the lateinit passwordResult.
     */
    override fun onSelected(password: String) {
        // context!! throws if none is attached, unlike source, which is optional here.
        val context = context!!
        val observable:Observable<Bean<Any>> = api!!.sendVerifyCode(password)
        val subscriber = object : SubscriberCallback<Bean<Any>>() {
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
                        .subscribe(ConsumerAdapter(subscriber))
                return
            }
        }
        // No network available: report the error and post event 99
        subscriber.onError(Throwable())
        val event: BusEvent<Bean<Any>> = BusEvent(99, null)
        EventBus.getDefault().post(event)
    }

    override fun observeSource(): Subscription {
        // This is created even with no source, so onNext still works, but the value is then set
        // with no observer and onSuccess never fires.
        passwordResult = ObservableData()
        val observer = Observer<Bean<Any>> {
            callback?.onSuccess(it)
        }
        // Only observe while a lifecycle owner is attached
        source?.let { passwordResult.observe(it, observer) }
        return PasswordHandle()
    }
}
