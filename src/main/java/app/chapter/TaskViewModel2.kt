package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import com.welvevex.comic.mvvm.model.bean.Task
import com.melvitix.tools.bean.Bean
import app.model.TaskObserveResult
import app.net.ResetListener
import app.net.TaskApi
import app.net.TaskCountCallback
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ObserveResult
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultObserver
import core.base.mvvm.ObserverWrapper
import core.base.event.BusEvent

class TaskViewModel2 : BaseViewModel<TaskCountCallback, TaskApi>(), ResetListener {
    /**
     * Both live data fields are created in observe(); responses to onReset or onSelect before that
     * throw on first access.
     */
    lateinit var getTaskList: ResultLiveData<Bean<Task>>

    lateinit var taskCompleted: ResultLiveData<Bean<Int>>

    override fun onReset() {
        val context = context!!
        val api: u176c.u1ef0.u1e14<Bean<Task>> = api!!.getTaskList()
        val observer = object : ResultObserver<Bean<Task>>() {
            override fun onNext(t: Bean<Task>) {
                getTaskList.ở(t)
            }

            override fun onError(e: Throwable) {
                callback!!.onError(e)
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
        // Each observe() call swaps in fresh instances; registrations on the old ones no longer
        // receive results.
        getTaskList = ResultLiveData()
        getTaskList.Ḕ(owner!!, u1ed1.u19c5.u176c_2<Bean<Task>> {
            callback!!.onTask(it)
        })

        taskCompleted = ResultLiveData()
        // Count results go to onCount, kept apart from task list results, which go to onTask.
        taskCompleted.Ḕ(owner!!, u1ed1.u19c5.u176c_2<Bean<Int>> {
            callback!!.onCount(it)
        })
        return TaskObserveResult()
    }

    /**
     * task_id and isDouble are passed as strings, unchanged, to getTaskCount.
     */
    override fun onSelect(task_id: String, isDouble: String) {
        val context = context!!
        val api: u176c.u1ef0.u1e14<Bean<Int>> = api!!.getTaskCount(task_id, isDouble)
        val observer = object : ResultObserver<Bean<Int>>() {
            override fun onNext(bean: Bean<Int>) {
                taskCompleted.ở(bean)
            }

            override fun onError(e: Throwable) {
                // This shares one onError with onReset, so the callback cannot tell which request
                // failed.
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
}
