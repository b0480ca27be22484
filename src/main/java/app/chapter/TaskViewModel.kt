package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import app.core.base.event.BusEvent
import app.core.base.mvvm.BaseViewModel
import app.core.base.mvvm.ResultLiveData
import app.core.base.mvvm.ResultObserver
import app.core.base.mvvm.ResultReceiver
import app.core.base.mvvm.ViewState
import app.net.FinishListener
import app.net.TaskApi
import app.net.TaskCallback
import app.pay.TaskState
import com.welvevex.comic.mvvm.model.bean.FinishTaskBean
import com.melvitix.tools.bean.Bean
import u1ed1.u19c5.u176c_2

class TaskViewModel : BaseViewModel<TaskCallback, TaskApi>(), FinishListener {

    lateinit var finishData: ResultLiveData<Bean<FinishTaskBean>>


    override fun onFinish(taskId: String) {
        val ctx = context!!
        val observable = api!!.finishTask(taskId)
        val receiver = object : ResultReceiver<Bean<FinishTaskBean>>() {
            override fun onSuccess(response: Bean<FinishTaskBean>) {
                finishData.ở(response)
            }

            override fun onError(throwable: Throwable) {
                // Here callback is forced non-null, so an error with no callback set throws
                // NullPointerException.
                callback!!.onError(throwable)
            }
        }
        val systemService = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
        val cmg = systemService as ConnectivityManager
        if (cmg.activeNetworkInfo?.isAvailable == true) {
            observable.Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự()).Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ).ᴿ(ResultObserver(receiver))
        } else {
            // Offline, the task request is dropped and the error reaches callback synchronously,
            // before the bus event.
            receiver.onError(Throwable())
            // posted when no network is available
            val event: BusEvent<Any?> = BusEvent<Any?>(99, null)
            u1783.u1ef0.u1ef0.u1768.ᝨ().ᥜ(event)
        }
    }

    override fun createState(): ViewState {
        finishData = ResultLiveData()
        // lifecycleOwner must be set before createState, or it throws. callback must be set when a
        // result is delivered.
        finishData.observe(lifecycleOwner!!, u176c_2 {
            callback!!.onSuccess(it)
        })
        return TaskState()
    }
}
