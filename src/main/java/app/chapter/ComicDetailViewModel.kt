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
import app.net.ComicApi
import app.net.ComicCallback
import app.net.DetailServer
import com.welvevex.comic.mvvm.model.bean.Comic
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class ComicDetailViewModel : BaseViewModel<ComicCallback, ComicApi>(), DetailServer {
    lateinit var detailsResult: ResultLiveData<Bean<Comic>>
    /**
     * coverResult carries the getComicCover result and is forwarded to callback.onToken, not
     * onComic.
     */
    lateinit var coverResult: ResultLiveData<Bean<String>>

    /**
     * Both loaders need observe to have run first, since their onNext writes a lateinit
     * property.
     */
    override fun loadDetails(workId: String) {
        val context = context!!
        val observable: Observable<Bean<Comic>> = api!!.getComic(workId)
        val subscriber: ResultObserver<Bean<Comic>> = object : ResultObserver<Bean<Comic>>() {

            override fun onNext(t: Bean<Comic>) {
                detailsResult.value = t
            }

            override fun onError(e: Throwable) {
                callback?.onError(e)
            }
        }

        val manager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info: NetworkInfo? = manager.activeNetworkInfo
        if (null != info) {
            if (info.isAvailable) {
                // Requests run on io and deliver on the main thread, so the results are set and
                // the callbacks fire there.
                observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(ResultSubscriber(subscriber))
                // The return skips the offline branch, and each loader posts its own 99 event when
                // offline.
                return
            }
        }
        // No network available: report the error and post event 99
        subscriber.onError(Throwable())
        val event: BusEvent<Bean<Comic>> =
            BusEvent(99, null)
        EventBus.getDefault().post(event)

    }

    /**
     * This uses the same online check and offline fallback as loadDetails, but results go to
     * coverResult.
     */
    override fun loadCover(workId: String) {
        val context = context!!
        val observable = api!!.getComicCover(workId)
        val subscriber: ResultObserver<Bean<String>> = object : ResultObserver<Bean<String>>() {

            override fun onNext(t: Bean<String>) {
                coverResult.value = t

            }

            override fun onError(e: Throwable) {
                callback?.onError(e)
            }
        }

        val manager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info: NetworkInfo? = manager.activeNetworkInfo
        if (null != info) {
            if (info.isAvailable) {
                observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ResultSubscriber(subscriber))
                return
            }
        }
        // No network available: report the error and post event 99
        subscriber.onError(Throwable())
        val event: BusEvent<Bean<String>> =
            BusEvent(99, null)
        EventBus.getDefault().post(event)
    }

    override fun observe() {
        // Both ResultLiveData objects are rebuilt on every call, replacing earlier instances, and
        // the loaders write whichever is current when onNext runs.
        detailsResult = ResultLiveData()
        detailsResult.observe(lifecycleOwner!!, Observer<Bean<Comic>> {
            callback?.onComic(it)
        })

        coverResult = ResultLiveData()
        // This is routed to onToken, and an error from either loader reaches the same
        // callback.onError.
        coverResult.observe(lifecycleOwner!!, Observer<Bean<String>> {
            callback?.onToken(it)
        })

    }
}
