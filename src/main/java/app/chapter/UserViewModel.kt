/*
 * Uploads a user avatar and updates profile fields through UserApi, reporting each outcome to a
 * SubmitCallback. Both requests follow one pattern: check connectivity, then either run the call
 * on the IO scheduler and store the main-thread response in its own result holder, or report an
 * error at once and post a bus event. observe creates the two holders and ties them to the
 * lifecycle owner. It routes avatar results to onSubmitted and profile results to onComplete, so
 * the callback can tell the two apart.
 */
package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import core.base.event.BusEvent
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultSubscriber
import core.base.mvvm.ResultObserver
import app.net.RecordListener
import app.net.SubmitCallback
import app.net.UserApi
import com.melvitix.tools.bean.Bean
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Both result holders are lateinit and assigned only in observe, so a success reaching
 * uploadAvatar or updateProfile before observe throws UninitializedPropertyAccessException.
 */
class UserViewModel : BaseViewModel<SubmitCallback, UserApi>(), RecordListener {

    lateinit var uploadHead: ResultLiveData<Bean<Any>>
    lateinit var editUserInfo: ResultLiveData<Bean<Any>>

    /**
     * url is passed to the API unchanged, and no check on an empty value happens here.
     */
    override fun uploadAvatar(url: String) {
        val ctx = context!!
        val observable = api!!.uploadAvatar(url)
        val receiver = object : ResultObserver<Bean<Any>>() {
            override fun onNext(response: Bean<Any>) {
                uploadHead.value = response
            }

            override fun onError(throwable: Throwable) {
                callback?.onError(throwable)
            }
        }
        val systemService = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
        val cmg = systemService as ConnectivityManager
        if (cmg.activeNetworkInfo?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(ResultSubscriber(receiver))
        } else {
            receiver.onError(Throwable())
            // posted when no network is available
            val event: BusEvent<Any?> = BusEvent<Any?>(99, null)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * All three arguments go to the API as given, and each success lands in editUserInfo rather
     * than uploadHead, so it reaches onComplete.
     */
    override fun updateProfile(payToken: String, type: Int, value: String) {
        val ctx = context!!
        val observable = api!!.updateProfile(payToken, type, value)
        val receiver = object : ResultObserver<Bean<Any>>() {
            override fun onNext(response: Bean<Any>) {
                editUserInfo.value = response
            }

            override fun onError(throwable: Throwable) {
                callback?.onError(throwable)
            }
        }
        val systemService = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
        val cmg = systemService as ConnectivityManager
        // This is the same connectivity test as in uploadAvatar, so a null activeNetworkInfo
        // counts as offline.
        if (cmg.activeNetworkInfo?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(ResultSubscriber(receiver))
        } else {
            receiver.onError(Throwable())
            // posted when no network is available
            val event: BusEvent<Any?> = BusEvent<Any?>(99, null)
            EventBus.getDefault().post(event)
        }
    }


    override fun observe() {
        uploadHead = ResultLiveData()
        // Each holder has its own null check, so both are created even without an owner, and
        // observe must still run before either request succeeds.
        lifecycleOwner?.let { owner ->
            uploadHead.observe(owner, Observer {
                callback?.onSubmitted(it)
            })
        }

        editUserInfo = ResultLiveData()
        lifecycleOwner?.let { owner ->
            editUserInfo.observe(owner, Observer {
                callback?.onComplete(it)
            })
        }
    }
}
