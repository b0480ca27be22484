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
import app.net.FeedbackContract
import app.net.OperationCallback
import app.net.TaskApi
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Results reach callback only through feedbackResult and the observer set up in observe,
 * while failures go straight to callback.onError.
 */
class FeedbackViewModel : BaseViewModel<OperationCallback, TaskApi>(), FeedbackContract {
    lateinit var feedbackResult: ResultLiveData<Bean<Any>>
    /**
     * Call observe first, because onNext writes feedbackResult, which throws while that
     * lateinit is unset.
     */
    override fun submitFeedback(content: String, email: String) {
        val context = context!!
        val observable = api!!.submitFeedback(content, email)
        val subscriber = object : ResultObserver<Bean<Any>>() {
            override fun onNext(t: Bean<Any>) {
                feedbackResult.value = t
            }

            override fun onError(throwable: Throwable) {
                callback?.onError(throwable)
            }
        }

        val manager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info: NetworkInfo? = manager.activeNetworkInfo
        if (null != info) {
            if (info.isAvailable) {
                // The request runs on the io scheduler and results arrive on the main thread, so
                // the feedbackResult write and onSuccess happen there.
                observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(ResultSubscriber(subscriber))
                // Without this return an online call would also take the offline path below.
                return
            }
        }
        // No network available: report the error and post event 99
        subscriber.onError(Throwable())
        val event: BusEvent<Bean<Any>> =
            BusEvent(99, null)
        EventBus.getDefault().post(event)
    }

    override fun observe() {
        feedbackResult = ResultLiveData()
        // lifecycleOwner!! throws if no lifecycle owner is attached when this runs.
        feedbackResult.observe(lifecycleOwner!!, Observer<Bean<Any>> {
            callback?.onSuccess(it)
        })
    }
}
