/*
 * Fetches the app Config from ConfigApi and hands it to callback.onConfig through live data.
 * observe() must run first, because it creates configResult and registers the observer. The
 * observer in getConfig only writes each reply into configResult. The request runs on an io thread
 * and replies arrive on the main thread, while failures and the offline case go to
 * callback.onError.
 */
package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import com.welvevex.comic.mvvm.model.bean.Config
import com.melvitix.tools.bean.Bean
import app.net.ConfigApi
import app.net.ConfigCallback
import app.net.InitListener
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultObserver
import core.base.mvvm.ResultSubscriber
import core.base.event.BusEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class ConfigViewModel : BaseViewModel<ConfigCallback, ConfigApi>(), InitListener{

    /**
     * Created in observe(); if getConfig gets a response before that, onNext throws on this
     * uninitialized property.
     */
    lateinit var configResult: ResultLiveData<Bean<Config>>

    override fun getConfig() {
        val context = context!!
        val observable: Observable<Bean<Config>> = api!!.getConfig()
        val observer = object : ResultObserver<Bean<Config>>() {
            override fun onNext(t: Bean<Config>) {
                configResult.value = t
            }

            override fun onError(e: Throwable) {
                callback!!.onError(e)
            }
        }
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo makes this comparison false, so having no active network at all
        // takes the offline branch.
        if (cm.activeNetworkInfo?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ResultSubscriber(observer))
        } else {
            // Offline: fail the request and post event 99
            observer.onError(Throwable())
            EventBus.getDefault().post(BusEvent<Any>(99, null))
        }
    }

    override fun observe() {
        configResult = ResultLiveData()
        // Both lifecycleOwner and callback are asserted non-null here, so observe() throws if
        // either is missing when it runs.
        configResult.observe(lifecycleOwner!!, Observer<Bean<Config>> {
            callback!!.onConfig(it)
        })
    }
}
