package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.client.feature.mvvm.binding.VerifyBinding
import app.client.feature.mvvm.contract.SafeChangeView
import app.net.UserApi
import app.client.feature.mvvm.contract.VerifyViewModel
import app.toolkit.core.base.BaseViewModel
import app.toolkit.core.base.LiveDataBinding
import app.toolkit.core.base.ResultLiveData
import app.toolkit.core.base.ResultObserver
import app.toolkit.core.base.ResultSubscriber
import app.toolkit.core.event.BusEvent
import com.melvitix.tools.bean.Bean
import u176c.u1ef0.u1e14
import u1783.u1ef0.u1ef0.u1768
import u1ed1.u19c5.u176c_2

/**
 * Requests are sent only when a network is available; otherwise the view gets an error at once and
 * no request is made.
 */
class VerifyCodeViewModel :
    BaseViewModel<SafeChangeView, UserApi>(), VerifyViewModel {

    lateinit var verify: ResultLiveData<Bean<Any>>

    /**
     * Without a lifecycle owner the LiveData is still created but nothing observes it, so results
     * are dropped. A null value reaching the observer throws on bean!!.
     */
    public override fun bindLiveData(): LiveDataBinding {
        verify = ResultLiveData()
        this.lifecycleOwner?.let {
            this.verify.Ḕ(it, object : u176c_2<Bean<Any>> {
                public override fun Ự(bean: Bean<Any>?) { view?.onResult(bean!!) }
            })
        }

        return VerifyBinding()
    }


    override fun sendVerifyCode(mobile: String, type: Int) {
        val context: Context = this.context()!!
        // Context and model are forced non-null before the network check, so a missing one throws
        // even when offline.
        var tObservable: u1e14<Bean<Any>> = model!!.updateGender(mobile, type)
        val resultObserver: ResultObserver<Any> = object : ResultObserver<Any>() {
            override fun onError(e: Throwable){ view?.onError(e) }

            override fun onNext(bean: Any) {
                verify.ở(bean as Bean<Any>)
            }
        }

        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) { //连接网络正常

            tObservable
                .Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự())
                .Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ)
                .ᴿ(ResultSubscriber(resultObserver))
        } else {
            // Offline, the error carries no message, and a bus event with code 99 and a null
            // payload is posted.
            resultObserver.onError(Throwable())
            val event = BusEvent<Any>(99, null)
            u1768.ᝨ().ᥜ(event)
        }
    }
}
