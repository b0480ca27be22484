/*
 * Loads the task list and marks tasks complete through TaskApi, each request feeding its own live
 * data. observe() creates taskListResult and taskCompleted and ties them to callback.onTask and
 * callback.onCount. getTaskList and completeTask only set those values. Both requests run on an io
 * thread, deliver replies on the main thread and send failures past the live data, including the
 * case of having no network.
 */
package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import com.welvevex.comic.mvvm.model.bean.Task
import com.melvitix.tools.bean.Bean
import app.net.ResetListener
import app.net.TaskApi
import app.net.TaskCountCallback
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultObserver
import core.base.mvvm.ResultSubscriber
import core.base.event.BusEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class TaskViewModel2 : BaseViewModel<TaskCountCallback, TaskApi>(), ResetListener {
    /**
     * Both live data fields are created in observe(); responses to getTaskList or completeTask before
     * that throw on first access.
     */
    lateinit var taskListResult: ResultLiveData<Bean<Task>>

    /**
     * Holds the Bean<Int> reply from completeTask, which observe() forwards to callback.onCount.
     */
    lateinit var taskCompleted: ResultLiveData<Bean<Int>>

    override fun getTaskList() {
        val context = context!!
        val observable: Observable<Bean<Task>> = api!!.getTaskList()
        val observer = object : ResultObserver<Bean<Task>>() {
            override fun onNext(t: Bean<Task>) {
                taskListResult.value = t
            }

            override fun onError(e: Throwable) {
                callback!!.onError(e)
            }
        }
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When activeNetworkInfo is null the safe call gives null, which is not equal to true, so
        // that case is handled as offline too.
        if (cm.activeNetworkInfo?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ResultSubscriber(observer))
        } else {
            // Offline: fail the request and post event 99
            observer.onError(Throwable())
            EventBus.getDefault().post(BusEvent<Any>(99, null))
        }
    }

    override fun observe() {
        taskListResult = ResultLiveData()
        // lifecycleOwner is asserted non-null, so observe() throws without an owner instead of
        // skipping the registration.
        taskListResult.observe(lifecycleOwner!!, Observer<Bean<Task>> {
            callback!!.onTask(it)
        })

        // Registered separately from the task list, so a task list reply and a completion reply
        // reach different callback methods.
        taskCompleted = ResultLiveData()
        taskCompleted.observe(lifecycleOwner!!, Observer<Bean<Int>> {
            callback!!.onCount(it)
        })
    }

    /**
     * taskId and isDouble are passed as strings, unchanged, to completeTask.
     */
    override fun completeTask(taskId: String, isDouble: String) {
        val context = context!!
        val observable: Observable<Bean<Int>> = api!!.completeTask(taskId, isDouble)
        val observer = object : ResultObserver<Bean<Int>>() {
            override fun onNext(bean: Bean<Int>) {
                taskCompleted.value = bean
            }

            override fun onError(e: Throwable) {
                // This shares one onError with getTaskList, so the callback cannot tell which
                // request failed.
                callback!!.onError(e)
            }
        }
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.activeNetworkInfo?.isAvailable == true) {
            // subscribeOn puts the request on an io thread, while observeOn moves onNext and
            // onError to the main thread, where the live data value is set.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ResultSubscriber(observer))
        } else {
            // Offline: fail the request and post event 99
            observer.onError(Throwable())
            EventBus.getDefault().post(BusEvent<Any>(99, null))
        }
    }
}
