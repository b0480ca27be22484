package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import app.core.base.event.BusEvent
import app.core.base.mvvm.BaseViewModel
import app.core.base.mvvm.ResultLiveData
import app.core.base.mvvm.ResultObserver
import app.core.base.mvvm.ResultReceiver
import app.core.base.mvvm.ViewState
import app.net.RecordListener
import app.net.SubmitCallback
import app.net.UserApi
import app.pay.UserState
import com.melvitix.tools.bean.Bean
import u1ed1.u19c5.u176c_2

/**
 * Both result holders are lateinit and assigned only in createState, so a success reaching onSent
 * or onUpdated before createState throws UninitializedPropertyAccessException.
 */
class UserViewModel : BaseViewModel<SubmitCallback, UserApi>(), RecordListener {

    lateinit var uploadHead: ResultLiveData<Bean<Any>>
    lateinit var editUserInfo: ResultLiveData<Bean<Any>>

    override fun onSent(url: String) {
        // Throws NullPointerException if no context is attached, before any request is built.
        val ctx = context!!
        val observable = api!!.checkPhone(url)
        val receiver = object : ResultReceiver<Bean<Any>>() {
            override fun onSuccess(response: Bean<Any>) {
                uploadHead.ở(response)
            }

            override fun onError(throwable: Throwable) {
                callback?.onError(throwable)
            }
        }
        val systemService = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
        val cmg = systemService as ConnectivityManager
        // A null active network counts as offline, so the request is then never subscribed.
        if (cmg.activeNetworkInfo?.isAvailable == true) {
            observable.Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự()).Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ)
                .ᴿ(ResultObserver(receiver))
        } else {
            // Offline, the callback gets a Throwable with no message, and the bus event is posted
            // after it.
            receiver.onError(Throwable())
            // posted when no network is available
            val event: BusEvent<Any?> = BusEvent<Any?>(99, null)
            u1783.u1ef0.u1ef0.u1768.ᝨ().ᥜ(event)
        }
    }

    override fun onUpdated(nickname: String, param: Int, sign: String) {
        val ctx = context!!
        val observable = api!!.updateProfile(nickname, param, sign)
        val receiver = object : ResultReceiver<Bean<Any>>() {
            override fun onSuccess(response: Bean<Any>) {
                editUserInfo.ở(response)
            }

            override fun onError(throwable: Throwable) {
                callback?.onError(throwable)
            }
        }
        val systemService = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
        val cmg = systemService as ConnectivityManager
        if (cmg.activeNetworkInfo?.isAvailable == true) {
            observable.Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự()).Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ)
                .ᴿ(ResultObserver(receiver))
        } else {
            receiver.onError(Throwable())
            // posted when no network is available
            val event: BusEvent<Any?> = BusEvent<Any?>(99, null)
            u1783.u1ef0.u1ef0.u1768.ᝨ().ᥜ(event)
        }
    }


    override fun createState(): ViewState {
        uploadHead = ResultLiveData()
        // Without a lifecycle owner the holder is still created, but nothing observes it, so
        // uploaded results never reach callback.
        lifecycleOwner?.let { owner ->
            uploadHead.observe(owner, u176c_2 {
                callback?.onSubmitted(it)
            })
        }

        editUserInfo = ResultLiveData()
        // The same rule applies here: with no owner, edit results are stored but never forwarded.
        lifecycleOwner?.let { owner ->
            editUserInfo.observe(owner, u176c_2 {
                callback?.onComplete(it)
            })
        }
        return UserState()
    }
}
