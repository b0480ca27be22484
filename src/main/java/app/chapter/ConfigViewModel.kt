package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import com.welvevex.comic.mvvm.model.bean.Config
import com.melvitix.tools.bean.Bean
import app.model.ConfigObserveResult
import app.net.ConfigApi
import app.net.ConfigCallback
import app.net.InitListener
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ObserveResult
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultObserver
import core.base.mvvm.ObserverWrapper
import core.base.event.BusEvent

class ConfigViewModel : BaseViewModel<ConfigCallback, ConfigApi>(), InitListener{

    /**
     * Created in observe(); if onInit gets a response before that, onNext throws on this
     * uninitialized property.
     */
    lateinit var getConfig: ResultLiveData<Bean<Config>>

    override fun onInit() {
        val context = context!!
        val api: u176c.u1ef0.u1e14<Bean<Config>> = api!!.getConfig()
        val observer = object : ResultObserver<Bean<Config>>() {
            override fun onNext(t: Bean<Config>) {
                getConfig.ở(t)
            }

            override fun onError(e: Throwable) {
                // This needs a callback; a null one throws here, including on the offline path.
                callback!!.onError(e)
            }
        }
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.activeNetworkInfo?.isAvailable == true) {
            api.Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự()).Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ).ᴿ(ObserverWrapper(observer))
        } else {
            // Offline: fail the request and post event 99
            observer.onError(Throwable())
            u1783.u1ef0.u1ef0.u1768.ᝨ().ᥜ(BusEvent<Any>(99, null))
        }
    }

    override fun observe(): ObserveResult {
        // Each call replaces the live data, so observers on the earlier instance stop receiving
        // results.
        getConfig = ResultLiveData()
        // The owner must be set first; a null owner throws instead of skipping registration.
        getConfig.Ḕ(owner!!, u1ed1.u19c5.u176c_2<Bean<Config>> {
            callback!!.onConfig(it)
        })
        return ConfigObserveResult()
    }
}
