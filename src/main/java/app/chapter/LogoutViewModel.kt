package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import com.melvitix.tools.bean.Bean
import app.model.TaskObserveResult
import app.net.DoneCallback
import app.net.LogoutContract
import app.net.TaskApi
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ObserveResult
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultObserver
import core.base.mvvm.ObserverWrapper
import core.base.event.BusEvent

class LogoutViewModel : BaseViewModel<DoneCallback, TaskApi>(), LogoutContract {
    /**
     * Set only in observe(); a response arriving before observe() runs makes onNext throw on this
     * uninitialized property.
     */
    lateinit var logout: ResultLiveData<Bean<Any>>
    override fun logout() {
        val context = context!!
        val api: u176c.u1ef0.u1e14<Bean<Any>> = api!!.claimReward()
        val observer = object : ResultObserver<Bean<Any>>() {
            override fun onNext(t: Bean<Any>) {
                logout.ở(t)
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
        logout = liveData
        // Results reach callback.onDone only through this observer; with a null callback they are
        // dropped.
        val observer = u1ed1.u19c5.u176c_2<Bean<Any>> { callback?.onDone(it) }
        val lifecycleOwner = owner
        // Without a lifecycle owner the live data is created but never observed, so onDone is not
        // called.
        if (lifecycleOwner != null) {
            liveData.Ḕ(lifecycleOwner, observer)
        }
        return TaskObserveResult()
    }
}
