/*
 * Sends a comment report for a comic through CommentApi and passes the outcome to a
 * SuccessCallback. reportComment checks connectivity first. When online, the request runs on the
 * IO scheduler and its response is stored in reportResult on the main thread. When offline, it
 * reports an error at once and posts a bus event. observe creates reportResult and ties it to the
 * lifecycle owner, so each stored response reaches callback.onSuccess.
 */
package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import core.base.event.BusEvent
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultSubscriber
import core.base.mvvm.ResultObserver
import app.net.CommentApi
import app.net.SuccessCallback
import app.net.TripleResultListener
import com.melvitix.tools.bean.Bean
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * reportResult is lateinit and assigned only in observe, so reportComment must not deliver a
 * success before then.
 */
class CommentViewModel : BaseViewModel<SuccessCallback, CommentApi>(), TripleResultListener {

    lateinit var reportResult: ResultLiveData<Bean<Any>>

    override fun reportComment(comicId: String, images: String, comment: String) {
        val ctx = context!!
        val observable = api!!.reportComment(comicId, images, comment)
        val receiver = object : ResultObserver<Bean<Any>>() {
            override fun onNext(response: Bean<Any>) {
                // This runs on the main thread because of observeOn, which LiveData's value setter
                // requires.
                reportResult.value = response
            }

            override fun onError(throwable: Throwable) {
                callback?.onError(throwable)
            }
        }
        val systemService = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
        val cmg = systemService as ConnectivityManager
        // A null activeNetworkInfo makes this comparison false, so having no network counts as
        // offline.
        if (cmg.activeNetworkInfo?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(ResultSubscriber(receiver))
        } else {
            // The bare Throwable carries no message, and it reaches callback on the calling thread
            // before the event is posted.
            receiver.onError(Throwable())
            // posted when no network is available
            val event: BusEvent<Any?> = BusEvent<Any?>(99, null)
            EventBus.getDefault().post(event)
        }
    }

    override fun observe() {
        reportResult = ResultLiveData()
        // If lifecycleOwner is null, results are stored in reportResult but never passed to
        // callback.
        lifecycleOwner?.let { owner ->
            reportResult.observe(owner, Observer {
                callback?.onSuccess(it)
            })
        }
    }
}
