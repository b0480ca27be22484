package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import app.core.base.event.BusEvent
import app.core.base.mvvm.BaseViewModel
import app.core.base.mvvm.ResultLiveData
import app.core.base.mvvm.ResultObserver
import app.core.base.mvvm.ResultReceiver
import app.core.base.mvvm.ViewState
import app.net.CommentApi
import app.net.SuccessCallback
import app.net.TripleResultListener
import app.pay.CommentState
import com.melvitix.tools.bean.Bean
import u1ed1.u19c5.u176c_2

/**
 * sendComment is lateinit and assigned only in createState, so onResult must not deliver a success
 * before then.
 */
class CommentViewModel : BaseViewModel<SuccessCallback, CommentApi>(), TripleResultListener {

    lateinit var sendComment: ResultLiveData<Bean<Any>>

    override fun onResult(bookId: String, chapterId: String, content: String) {
        val ctx = context!!
        val observable = api!!.reportComment(bookId, chapterId, content)
        val receiver = object : ResultReceiver<Bean<Any>>() {
            override fun onSuccess(response: Bean<Any>) {
                sendComment.ở(response)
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
            // Offline, the request is never sent and is not retried here. The callback gets an
            // empty Throwable before the bus event.
            receiver.onError(Throwable())
            // posted when no network is available
            val event: BusEvent<Any?> = BusEvent<Any?>(99, null)
            u1783.u1ef0.u1ef0.u1768.ᝨ().ᥜ(event)
        }
    }

    override fun createState(): ViewState {
        sendComment = ResultLiveData()
        // If lifecycleOwner is null, results are stored in sendComment but never passed to
        // callback.
        lifecycleOwner?.let { owner ->
            sendComment.observe(owner, u176c_2 {
                callback?.onSuccess(it)
            })
        }
        return CommentState()
    }
}
