/*
 * Requests a verification code for a mobile number through UserApi and reports the outcome to a
 * VoidCallback. A success travels through the verify LiveData to callback.onResult, while errors
 * go to callback.onError directly. observe must run before sendVerifyCode, because onNext writes
 * to the lateinit verify field. Offline, no request is sent and a BusEvent with code 99 is posted
 * on the default EventBus.
 */
package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.net.VoidCallback
import app.net.UserApi
import app.client.feature.mvvm.contract.VerifyViewModel
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultObserver
import core.base.mvvm.ResultSubscriber
import core.base.event.BusEvent
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VerifyCodeViewModel :
    BaseViewModel<VoidCallback, UserApi>(), VerifyViewModel {

    lateinit var verify: ResultLiveData<Bean<Any>>

    public override fun observe() {
        verify = ResultLiveData()
        // Without a lifecycleOwner, verify is still created, but results set on it never reach the
        // callback.
        this.lifecycleOwner?.let {
            this.verify.observe(it, object : Observer<Bean<Any>> {
                public override fun onChanged(bean: Bean<Any>?) { callback?.onResult(bean!!) }
            })
        }
    }


    /**
     * type is forwarded to the API unchanged. context!! and api!! throw if unset, even when
     * offline.
     */
    override fun sendVerifyCode(mobile: String, type: Int) {
        val context: Context = this.context!!
        var observable: Observable<Bean<Any>> = api!!.sendVerifyCode(mobile, type)
        val resultObserver: ResultObserver<Any> = object : ResultObserver<Any>() {
            override fun onError(e: Throwable){ callback?.onError(e) }

            override fun onNext(bean: Any) {
                // onNext runs on the main thread because of observeOn below, so the LiveData is
                // assigned there.
                verify.value = bean as Bean<Any>
            }
        }

        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) { //连接网络正常

            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ResultSubscriber(resultObserver))
        } else {
            resultObserver.onError(Throwable())
            val event = BusEvent<Any>(99, null)
            EventBus.getDefault().post(event)
        }
    }
}
