package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.client.feature.mvvm.binding.CommentBinding
import app.net.CommentActions
import app.net.CommentApi
import app.net.CommentCallback
import app.toolkit.core.base.BaseViewModel
import app.toolkit.core.base.LiveDataBinding
import app.toolkit.core.base.ResultLiveData
import app.toolkit.core.base.ResultObserver
import app.toolkit.core.base.ResultSubscriber
import app.toolkit.core.event.BusEvent
import com.welvevex.comic.mvvm.model.bean.comment.CommentDetails
import com.welvevex.comic.mvvm.model.bean.comment.ReplyList
import com.melvitix.tools.bean.Bean
import u176c.u1ef0.u1e14
import u1783.u1ef0.u1ef0.u1768
import u1ed1.u19c5.u176c_2

/**
 * Each action has its own LiveData. bindLiveData must run before any request method, since each
 * onNext writes to a lateinit field.
 */
class CommentViewModel2 :
    BaseViewModel<CommentCallback, CommentApi>(), CommentActions {

    lateinit var likeComment: ResultLiveData<Bean<Any>>
    lateinit var getCommentDetails: ResultLiveData<Bean<CommentDetails>>
    lateinit var getReplyList: ResultLiveData<Bean<ReplyList>>
    lateinit var sendReply: ResultLiveData<Bean<Any>>
    lateinit var deleteResult: ResultLiveData<Bean<Any>>

    override fun bindLiveData(): LiveDataBinding {
        this.likeComment = ResultLiveData()
        // Indexes 0, 1 and 2 select onLiked, onSent and onDeleted in CommentObserver; any other
        // index throws when a value arrives.
        this.lifecycleOwner?.let { this.likeComment.Ḕ(it, CommentObserver<Any>(0, this)) }

        this.getCommentDetails = ResultLiveData()
        this.lifecycleOwner?.let {
            this.getCommentDetails.Ḕ(it, object : u176c_2<Bean<CommentDetails>> {
                public override fun Ự(bean: Bean<CommentDetails>?) {view?.onDetails(bean!!)}
            })
        }

        this.getReplyList = ResultLiveData()
        this.lifecycleOwner?.let {
            this.getReplyList.Ḕ(it, object : u176c_2<Bean<ReplyList>> {
                public override fun Ự(bean: Bean<ReplyList>?) { view?.onReplies(bean!!) }
            })
        }

        this.sendReply = ResultLiveData()
        this.lifecycleOwner?.let { this.sendReply.Ḕ(it, CommentObserver<Any>(1, this)) }

        this.deleteResult = ResultLiveData()
        this.lifecycleOwner?.let { this.deleteResult.Ḕ(it, CommentObserver<Any>(2, this)) }

        return CommentBinding()
    }

    override fun setFavorite(commentId: String, favorite: Boolean) {
        // Context and model are forced non-null before the network check, so a missing one throws
        // even when offline.
        val context: Context = this.context()!!
        var tObservable: u1e14<Bean<Any>> = model!!.likeComment(commentId, favorite)
        val resultObserver: ResultObserver<Any> = object : ResultObserver<Any>() {
            override fun onError(e: Throwable) {view?.onError(e)}

            override fun onNext(t: Any) {
                var bean: Bean<Any> = t as Bean<Any>
                // The response payload is replaced with the requested flag, so onLiked receives
                // the new favorite state rather than server data.
                bean.setData(favorite)
                likeComment.ở(bean)
            }
        }

        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Every request here shares this offline path: the call is skipped, the error carries no
        // message, and a bus event with code 99 and a null payload is posted.
        if (networkInfo != null && networkInfo.isAvailable) { //连接网络正常

            tObservable
                .Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự())
                .Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ)
                .ᴿ(ResultSubscriber(resultObserver))
        } else {
            resultObserver.onError(Throwable())
            val event = BusEvent<Any>(99, null)
            u1768.ᝨ().ᥜ(event)
        }
    }

    /**
     * Sends through the model's sendComment; parentId and replyId may be null. The result goes to
     * sendReply and then to onSent.
     */
    override fun submitReport(commentId: String, parentId: String?, replyId: String?, content: String) {
        val context: Context = this.context()!!
        var tObservable: u1e14<Bean<Any>> = model!!.sendComment(commentId, parentId, replyId, content)
        val resultObserver: ResultObserver<Any> = object : ResultObserver<Any>() {
            override fun onError(e: Throwable) {view?.onError(e)}

            override fun onNext(t: Any) {
                val bean: Bean<Any> = t as Bean<Any>
                sendReply.ở(bean)
            }
        }

        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) { //连接网络正常


            tObservable
                .Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự())
                .Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ)
                .ᴿ(ResultSubscriber(resultObserver))
        } else {
            resultObserver.onError(Throwable())
            val event = BusEvent<Any>(99, null)
            u1768.ᝨ().ᥜ(event)
        }
    }

    /**
     * Fetches one page of replies through getReplyList; chapterId and commentId may be null, and
     * pageNum and pageSize pass through unchecked.
     */
    override fun submitComment(chapterId: String?, commentId: String?, pageNum: Int, pageSize: Int) {
        val context: Context = this.context()!!
        var tObservable: u1e14<Bean<ReplyList>> = model!!.getReplyList(chapterId, commentId, pageNum, pageSize)
        val resultObserver: ResultObserver<Any> = object : ResultObserver<Any>() {
            override fun onError(e: Throwable) {view?.onError(e)}

            override fun onNext(t: Any) {
                var bean: Bean<Any> = t as Bean<Any>
                // Unchecked cast: generic arguments are erased, so a wrongly typed payload fails
                // only where the view reads it.
                getReplyList.ở(bean as Bean<ReplyList>)
            }
        }

        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) { //连接网络正常


            tObservable
                .Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự())
                .Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ)
                .ᴿ(ResultSubscriber(resultObserver))
        } else {
            resultObserver.onError(Throwable())
            val event = BusEvent<Any>(99, null)
            u1768.ᝨ().ᥜ(event)
        }
    }

    /**
     * Details go to getCommentDetails and then to onDetails; a null value there throws on bean!!.
     */
    override fun getCommentDetails(commentId: String) {
        val context: Context = this.context()!!
        var tObservable: u1e14<Bean<CommentDetails>> = model!!.getCommentDetails(commentId)
        val resultObserver: ResultObserver<Any> = object : ResultObserver<Any>() {
            override fun onError(e: Throwable) {view?.onError(e)}

            override fun onNext(t: Any) {
                var bean: Bean<Any> = t as Bean<Any>
                getCommentDetails.ở(bean as Bean<CommentDetails>)
            }
        }

        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) { //连接网络正常


            tObservable
                .Ự(u176c.u1ef0.u1e4e.u1ef0.u1ef0_2.Ự())
                .Ḕ(u176c.u1ef0.u1821.u1ef0_2.ᴿ)
                .ᴿ(ResultSubscriber(resultObserver))
        } else {
            resultObserver.onError(Throwable())
            val event = BusEvent<Any>(99, null)
            u1768.ᝨ().ᥜ(event)
        }
    }
}
