/*
 * Fetches a list of comics from ComicApi.getComics and hands it to LikeCallback. observe creates
 * likesResult and binds it to the lifecycle owner, and loadLikes later sets its value, which the
 * observer forwards to callback.onSuccess. The request runs on the io scheduler and is observed on
 * the main thread. Without a usable network, loadLikes calls onError directly and posts a BusEvent
 * with code 99 and a null payload.
 */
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
import app.net.LikeCallback
import app.net.LikeServer
import com.melvitix.tools.bean.Bean
import com.welvevex.comic.mvvm.model.bean.Comic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LikeViewModel : BaseViewModel<LikeCallback, ComicApi>(), LikeServer {
    lateinit var likesResult: ResultLiveData<Bean<List<Comic>>>
    /**
     * This requires observe to have run, since onNext assigns likesResult, a lateinit
     * property.
     */
    override fun loadLikes() {
        val context = context!!
        val observable = api!!.getComics()
        val subscriber = object : ResultObserver<Bean<List<Comic>>>() {
            override fun onNext(t: Bean<List<Comic>>) {
                likesResult.value = t
            }

            override fun onError(throwable: Throwable) {
                callback?.onError(throwable)
            }
        }

        val manager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info: NetworkInfo? = manager.activeNetworkInfo
        // Both a null NetworkInfo and one that is not available fall through to the offline path
        // below.
        if (null != info) {
            if (info.isAvailable) {
                observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(ResultSubscriber(subscriber))
                // Returning here keeps the offline error and the bus event from also firing after
                // a subscription.
                return
            }
        }
        // No network available: report the error and post event 99
        subscriber.onError(Throwable())
        val busEvent: BusEvent<Bean<List<Comic>>> =
            BusEvent(99, null)
        EventBus.getDefault().post(busEvent)
    }

    override fun observe() {
        // Calling observe again replaces likesResult, so later results reach only the newest
        // instance and its observer.
        likesResult = ResultLiveData()
        // lifecycleOwner!! throws when no lifecycle owner is attached.
        likesResult.observe(lifecycleOwner!!, Observer<Bean<List<Comic>>> {
            callback?.onSuccess(it)
        })
    }

}
