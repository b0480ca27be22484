/*
 * Runs comment actions against CommentApi (liking, sending a reply, listing replies and loading
 * one comment's details) and hands each result to the CommentCallback. Every request method checks
 * connectivity first. When online, the request runs on an io thread and onNext runs on the main
 * thread, where the bean is stored in that action's LiveData. The observer registered in observe
 * then forwards it to the matching callback method. Stream errors skip the LiveData and go
 * straight to callback.onError. When offline, no request is made: onError is called directly and a
 * BusEvent with code 99 is posted on the default EventBus.
 */
package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.net.CommentActions
import app.net.CommentApi
import app.net.CommentCallback
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultObserver
import core.base.mvvm.ResultSubscriber
import core.base.event.BusEvent
import com.welvevex.comic.mvvm.model.bean.comment.CommentDetails
import com.welvevex.comic.mvvm.model.bean.comment.ReplyList
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each action has its own LiveData. observe must run before any request method, since each
 * onNext writes to a lateinit field.
 */
class CommentViewModel2 :
    BaseViewModel<CommentCallback, CommentApi>(), CommentActions {

    /**
     * Observed through CommentObserver with index 0, so a value set here reaches callback.onLiked.
     */
    lateinit var likeResult: ResultLiveData<Bean<Any>>
    lateinit var detailsResult: ResultLiveData<Bean<CommentDetails>>
    lateinit var repliesResult: ResultLiveData<Bean<ReplyList>>
    /**
     * Observed through CommentObserver with index 1, which forwards to callback.onSent.
     */
    lateinit var sendReply: ResultLiveData<Bean<Any>>
    /**
     * Observed through CommentObserver with index 2, which forwards to callback.onDeleted.
     */
    lateinit var deleteResult: ResultLiveData<Bean<Any>>

    /**
     * Every field is assigned even when lifecycleOwner is null. In that case values can still be
     * set, but no observer is attached, so nothing reaches the callback.
     */
    override fun observe() {
        this.likeResult = ResultLiveData()
        // CommentObserver casts this back to CommentViewModel2 and chooses the callback method by
        // index.
        this.lifecycleOwner?.let { this.likeResult.observe(it, CommentObserver<Any>(0, this)) }

        this.detailsResult = ResultLiveData()
        this.lifecycleOwner?.let {
            this.detailsResult.observe(it, object : Observer<Bean<CommentDetails>> {
                public override fun onChanged(bean: Bean<CommentDetails>?) {callback?.onDetails(bean!!)}
            })
        }

        this.repliesResult = ResultLiveData()
        this.lifecycleOwner?.let {
            this.repliesResult.observe(it, object : Observer<Bean<ReplyList>> {
                public override fun onChanged(bean: Bean<ReplyList>?) { callback?.onReplies(bean!!) }
            })
        }

        this.sendReply = ResultLiveData()
        this.lifecycleOwner?.let { this.sendReply.observe(it, CommentObserver<Any>(1, this)) }

        this.deleteResult = ResultLiveData()
        this.lifecycleOwner?.let { this.deleteResult.observe(it, CommentObserver<Any>(2, this)) }
    }

    override fun likeComment(commentId: String, favorite: Boolean) {
        // context!! and api!! throw if either is unset. Both are read before the connectivity
        // check, so the offline path needs them too.
        val context: Context = this.context!!
        var observable: Observable<Bean<Any>> = api!!.likeComment(commentId, favorite)
        val resultObserver: ResultObserver<Any> = object : ResultObserver<Any>() {
            override fun onError(e: Throwable) {callback?.onError(e)}

            override fun onNext(t: Any) {
                var bean: Bean<Any> = t as Bean<Any>
                // The bean's data is replaced with the requested flag. For example,
                // likeComment(id, true) delivers a bean whose data is true to onLiked, whatever
                // data the server returned.
                bean.setData(favorite)
                likeResult.value = bean
            }
        }

        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no active network, so both null and
        // not-available fall into the offline branch.
        if (networkInfo != null && networkInfo.isAvailable) { //连接网络正常

            // observeOn makes onNext run on the main thread, where the LiveData is assigned.
            // subscribeOn moves the request to an io thread wherever it sits in the chain.
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ResultSubscriber(resultObserver))
        } else {
            // The offline error is raised synchronously on the caller's thread with a bare
            // Throwable that carries no message. The bus event follows it.
            resultObserver.onError(Throwable())
            val event = BusEvent<Any>(99, null)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * parentId and replyId may be null and are passed to the API unchanged.
     */
    override fun sendComment(commentId: String, parentId: String?, replyId: String?, content: String) {
        val context: Context = this.context!!
        var observable: Observable<Bean<Any>> = api!!.sendComment(commentId, parentId, replyId, content)
        val resultObserver: ResultObserver<Any> = object : ResultObserver<Any>() {
            override fun onError(e: Throwable) {callback?.onError(e)}

            override fun onNext(t: Any) {
                val bean: Bean<Any> = t as Bean<Any>
                // The result goes through sendReply's LiveData to CommentObserver index 1, which
                // calls onSent.
                sendReply.value = bean
            }
        }

        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) { //连接网络正常


            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ResultSubscriber(resultObserver))
        } else {
            resultObserver.onError(Throwable())
            val event = BusEvent<Any>(99, null)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Null ids and the paging values are forwarded to the API as given. No range check is made on
     * pageNum or pageSize.
     */
    override fun getReplyList(chapterId: String?, commentId: String?, pageNum: Int, pageSize: Int) {
        val context: Context = this.context!!
        var observable: Observable<Bean<ReplyList>> = api!!.getReplyList(chapterId, commentId, pageNum, pageSize)
        val resultObserver: ResultObserver<Any> = object : ResultObserver<Any>() {
            override fun onError(e: Throwable) {callback?.onError(e)}

            override fun onNext(t: Any) {
                // The casts are unchecked for the type argument. A non-Bean value throws
                // ClassCastException, but a Bean holding the wrong data type passes here.
                var bean: Bean<Any> = t as Bean<Any>
                repliesResult.value = bean as Bean<ReplyList>
            }
        }

        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) { //连接网络正常


            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ResultSubscriber(resultObserver))
        } else {
            resultObserver.onError(Throwable())
            val event = BusEvent<Any>(99, null)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Details go to detailsResult and then to onDetails; a null value there throws on bean!!.
     */
    override fun getCommentDetails(commentId: String) {
        val context: Context = this.context!!
        var observable: Observable<Bean<CommentDetails>> = api!!.getCommentDetails(commentId)
        val resultObserver: ResultObserver<Any> = object : ResultObserver<Any>() {
            override fun onError(e: Throwable) {callback?.onError(e)}

            override fun onNext(t: Any) {
                var bean: Bean<Any> = t as Bean<Any>
                detailsResult.value = bean as Bean<CommentDetails>
            }
        }

        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) { //连接网络正常


            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ResultSubscriber(resultObserver))
        } else {
            resultObserver.onError(Throwable())
            val event = BusEvent<Any>(99, null)
            EventBus.getDefault().post(event)
        }
    }
}
