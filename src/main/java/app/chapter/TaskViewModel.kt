/*
 * Marks a task finished through TaskApi and passes the resulting FinishTaskBean to a TaskCallback.
 * When a network is available, finishTask runs the request on the IO scheduler and stores the
 * main-thread response in finishData, whose observer from observe calls callback.onSuccess. When
 * offline, it reports an error straight away and posts a bus event. observe must run first, since
 * finishData does not exist until then.
 */
package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import core.base.event.BusEvent
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultSubscriber
import core.base.mvvm.ResultObserver
import app.net.FinishListener
import app.net.TaskApi
import app.net.TaskCallback
import com.welvevex.comic.mvvm.model.bean.FinishTaskBean
import com.melvitix.tools.bean.Bean
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class TaskViewModel : BaseViewModel<TaskCallback, TaskApi>(), FinishListener {

    /**
     * Each observe call replaces this holder, and observers registered on an earlier instance no
     * longer receive results.
     */
    lateinit var finishData: ResultLiveData<Bean<FinishTaskBean>>


    override fun finishTask(taskId: String) {
        val ctx = context!!
        val observable = api!!.finishTask(taskId)
        val receiver = object : ResultObserver<Bean<FinishTaskBean>>() {
            override fun onNext(response: Bean<FinishTaskBean>) {
                finishData.value = response
            }

            override fun onError(throwable: Throwable) {
                callback!!.onError(throwable)
            }
        }
        val systemService = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
        val cmg = systemService as ConnectivityManager
        if (cmg.activeNetworkInfo?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ResultSubscriber(receiver))
        } else {
            // Unlike the online path, this error is delivered synchronously, before finishTask
            // returns.
            receiver.onError(Throwable())
            // posted when no network is available
            val event: BusEvent<Any?> = BusEvent<Any?>(99, null)
            EventBus.getDefault().post(event)
        }
    }

    override fun observe() {
        finishData = ResultLiveData()
        // lifecycleOwner must be set before observe, or it throws. callback must be set when a
        // result is delivered.
        finishData.observe(lifecycleOwner!!, Observer {
            callback!!.onSuccess(it)
        })
    }
}
