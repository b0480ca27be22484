/*
 * Loads chapter details for a reader screen and passes them to a callback through live data. Each
 * of getChapter, getNext and getPrev first looks in DataBus.cache. On a hit it converts the stored
 * bean and publishes it right away. On a miss it checks connectivity, fetches through
 * api.getComicToken on the io scheduler, decrypts and parses the data string into ChapterDetails,
 * caches code-200 results and publishes on the main thread. observe() must run first, since it
 * creates every live data and binds each to one callback method.
 */
package app.chapter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.Observer
import com.google.gson.reflect.TypeToken
import com.welvevex.comic.mvvm.model.bean.ChapterDetails
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import core.base.mvvm.BaseViewModel
import core.base.mvvm.ResultObserver
import core.base.mvvm.ResultLiveData
import core.base.mvvm.ResultSubscriber
import core.base.event.BusEvent
import app.activity.JsonUtils
import app.net.ChapterCallback
import app.net.ComicApi
import app.net.EditListener
import app.comic.reader.mvvm.view.util.decrypt
import app.data.DataBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The three chapter loaders (getChapter, getNext, getPrev) run the same cache-then-network flow and
 * differ only in the live data they publish to: details, next and prev.
 */
class ChapterViewModel : BaseViewModel<ChapterCallback, ComicApi>(), EditListener {
    /**
     * Written by getChapter and forwarded to callback.onChapter by the observer bound in
     * observe().
     */
    lateinit var detailsLiveData: ResultLiveData<Bean<ChapterDetails>?>
    /**
     * Written by getPrev and forwarded to callback.onPrev.
     */
    lateinit var prevLiveData: ResultLiveData<Bean<ChapterDetails>?>
    /**
     * Written by getNext and forwarded to callback.onNext.
     */
    lateinit var nextLiveData: ResultLiveData<Bean<ChapterDetails>?>
    /**
     * Bound to callback.onMarked in observe().
     */
    lateinit var markedLiveData: ResultLiveData<Bean<Any>?>
    /**
     * Receives getComicCount results and forwards them to callback.onWatch.
     */
    lateinit var watchAdLiveData: ResultLiveData<Bean<Int>?>

    override fun getChapter(workId: String, chapterId: String) {
        // Chapter details are cached under "workId|chapterId"
        val key = "$workId|$chapterId"
        val cache = DataBus.cache
        // On a hit no network request or connectivity check happens. Only code-200 responses are
        // ever stored, so a chapter whose last response failed is fetched again on the next call.
        val bean = cache[key]
        if (bean != null) {
            // The TypeToken keeps the generic Bean<ChapterDetails> type for the conversion. A null
            // result publishes nothing, so the callback gets no call at all for this request.
            val fromBean = JsonUtils.convert(bean, object : TypeToken<Bean<ChapterDetails>?>() {})
            if (fromBean != null) {
                // On a cache hit the value is published before getChapter returns.
                detailsLiveData.value = fromBean
            }
        } else {
            // Only the cache-miss branch needs context, so a cached chapter still loads when
            // context is unset, while a miss with no context throws here.
            val context = context!!
            // The request is built before the connectivity check but only runs if it is subscribed
            // below.
            val observable = api!!.getComicToken(workId, chapterId)
            val observer = object : ResultObserver<Any?>() {
                override fun onNext(result: Any?) {
                    // The raw response data is read as a string and decrypted only when non-null.
                    // A null data field reaches fromJson as null instead of going through decrypt.
                    val fromJson = JsonUtils.fromJson(
                        ((result as Bean<*>).data as String?)?.let { decrypt(it) },
                        ChapterDetails::class.java
                    )
                    // A fresh typed bean carries the server's code and msg alongside the parsed
                    // data. The callback therefore sees the status even when parsing gives no
                    // details.
                    val beanChapter = Bean<ChapterDetails>()
                    beanChapter.data = fromJson
                    beanChapter.code = result.code
                    beanChapter.msg = result.msg
                    // A response with code 500, for example, is still published to the callback
                    // but left out of the cache.
                    if (result.code == 200) {
                        DataBus.cache[key] = beanChapter
                    }

                    // Running the fresh bean through the same convert call as the cache-hit branch
                    // gives both paths the same shape of published value.
                    val fromBean =
                        JsonUtils.convert(beanChapter, object : TypeToken<Bean<ChapterDetails>?>() {})
                    if (fromBean != null) {
                        detailsLiveData.value = fromBean
                    }
                }

                override fun onError(throwable: Throwable) {
                    // With no callback set, the error is dropped silently.
                    this@ChapterViewModel.callback?.onError(throwable)
                }
            }
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo counts as offline. In that case the request is never
            // subscribed. The error goes to callback at once, on the calling thread, and a
            // bus event is posted.
            if (activeNetworkInfo?.isAvailable ?: false) {
                // subscribeOn moves the request to the io scheduler wherever it sits in the chain.
                // observeOn brings onNext back to the main thread, where the live data is set.
                observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ResultSubscriber(observer))
            } else {
                // The offline error carries no message or cause, so onError cannot tell it apart
                // by content from other failures.
                observer.onError(Throwable())
                EventBus.getDefault().post(BusEvent(99, null))
            }
        }
    }

    override fun getNext(workId: String, chapterId: String) {
        // Uses the same key format as getChapter and getPrev, so a chapter fetched by any of the
        // three loaders is served from the cache to the others.
        val key = "$workId|$chapterId"
        val cache = DataBus.cache
        val bean = cache[key]
        if (bean != null) {
            val fromBean = JsonUtils.convert(bean, object : TypeToken<Bean<ChapterDetails>?>() {})
            if (fromBean != null) {
                // Cached next chapters go straight to nextLiveData without a network call.
                nextLiveData.value = fromBean
            }
        } else {
            val context = context!!
            val observable = api!!.getComicToken(workId, chapterId)
            val observer = object : ResultObserver<Any?>() {
                override fun onNext(result: Any?) {
                    val fromJson = JsonUtils.fromJson(
                        ((result as Bean<*>).data as String?)?.let { decrypt(it) },
                        ChapterDetails::class.java
                    )
                    val beanChapter = Bean<ChapterDetails>()
                    beanChapter.data = fromJson
                    beanChapter.code = result.code
                    beanChapter.msg = result.msg
                    // Only successful next-chapter responses are cached, under the shared key, so
                    // getChapter for the same chapter later finds them.
                    if (result.code == 200) {
                        DataBus.cache[key] = beanChapter
                    }
                    DataBus.cache

                    val fromBean =
                        JsonUtils.convert(beanChapter, object : TypeToken<Bean<ChapterDetails>?>() {
                        })
                    if (fromBean != null) {
                        // Publishes to nextLiveData only, so only callback.onNext sees the result.
                        nextLiveData.setValue(fromBean)
                    }
                }

                override fun onError(throwable: Throwable) {
                    this@ChapterViewModel.callback?.onError(throwable)
                }
            }
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo?.isAvailable ?: false) {
                observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ResultSubscriber(observer))
            } else {
                observer.onError(Throwable())
                EventBus.getDefault().post(BusEvent(99, null))
            }
        }
    }

    /**
     * Must run before any loader or getComicCount, because it assigns the lateinit live data those
     * methods write to. Without a lifecycleOwner the live data is still created but nothing
     * observes it, so later values reach no callback.
     */
    override fun observe() {
        // Calling observe() again replaces each live data with a new instance. Observers bound
        // earlier stay attached to the old instances, which the loaders no longer write.
        detailsLiveData = ResultLiveData<Bean<ChapterDetails>?>()
        val detailsObserver = Observer<Any?> { data ->
            val value = data as Bean<ChapterDetails>
            this@ChapterViewModel.callback?.onChapter(value)
        }
        if (lifecycleOwner != null) {
            // Bound to the lifecycle owner, so values reach the callback only while the owner is
            // started, and the binding is removed when it is destroyed.
            detailsLiveData.observe(lifecycleOwner!!, detailsObserver)
        }
        prevLiveData = ResultLiveData<Bean<ChapterDetails>?>()
        val prevObserver = Observer<Any?> { data ->
            val value = data as Bean<ChapterDetails>
            this@ChapterViewModel.callback?.onPrev(value)
        }
        if (lifecycleOwner != null) {
            prevLiveData.observe(lifecycleOwner!!, prevObserver)
        }
        nextLiveData = ResultLiveData<Bean<ChapterDetails>?>()
        val nextObserver = Observer<Any?> { data ->
            val value = data as Bean<ChapterDetails>
            this@ChapterViewModel.callback?.onNext(value)
        }
        if (lifecycleOwner != null) {
            nextLiveData.observe(lifecycleOwner!!, nextObserver)
        }
        markedLiveData = ResultLiveData<Bean<Any>?>()
        val markedObserver = Observer<Any?> { data ->
            val value = data as Bean<Any>
            this@ChapterViewModel.callback?.onMarked(value)
        }
        if (lifecycleOwner != null) {
            markedLiveData.observe(lifecycleOwner!!, markedObserver)
        }
        // The type argument is inferred from the field's declared type.
        watchAdLiveData = ResultLiveData()
        val watchAdObserver = Observer<Any?> { data ->
            val value = data as Bean<Int>
            this@ChapterViewModel.callback?.onWatch(value)
        }
        if (lifecycleOwner != null) {
            watchAdLiveData.observe(lifecycleOwner!!, watchAdObserver)
        }
    }

    override fun getPrev(workId: String, chapterId: String) {
        val key = "$workId|$chapterId"
        val cache = DataBus.cache
        val bean = cache[key]
        if (bean != null) {
            val fromBean = JsonUtils.convert(bean, object : TypeToken<Bean<ChapterDetails>?>() {})
            if (fromBean != null) {
                // A cache hit for the previous chapter publishes synchronously to prevLiveData.
                prevLiveData.value = fromBean
            }
        } else {
            val context = context!!
            val observable = api!!.getComicToken(workId, chapterId)
            val observer = object : ResultObserver<Any?>() {
                override fun onNext(result: Any?) {
                    val fromJson = JsonUtils.fromJson(
                        ((result as Bean<*>).data as String?)?.let { decrypt(it) },
                        ChapterDetails::class.java
                    )
                    val beanChapter = Bean<ChapterDetails>()
                    beanChapter.data = fromJson
                    beanChapter.code = result.code
                    beanChapter.msg = result.msg
                    // Failed previous-chapter responses are not cached, so a later call retries
                    // the network.
                    if (result.code == 200) {
                        DataBus.cache[key] = beanChapter
                    }

                    val fromBean =
                        JsonUtils.convert(beanChapter, object : TypeToken<Bean<ChapterDetails>?>() {
                        })
                    if (fromBean != null) {
                        prevLiveData.value = fromBean
                    }
                }

                override fun onError(throwable: Throwable) {
                    this@ChapterViewModel.callback?.onError(throwable)
                }
            }
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo?.isAvailable ?: false) {
                // Same scheduling as the other loaders: the request runs on io and the result is
                // handled on the main thread.
                observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ResultSubscriber(observer))
            } else {
                observer.onError(Throwable())
                EventBus.getDefault().post(BusEvent(99, null))
            }
        }
    }

    /**
     * Unlike the loaders, this method has no cache step, so it needs context and api on every call
     * and always goes to the network when online.
     */
    override fun getComicCount(chapterId: String, count: Int) {
        val context = context!!
        val observable = api!!.getComicCount(chapterId, count)
        val observer = object : ResultObserver<Bean<Int>?>() {
            override fun onNext(result: Bean<Int>?) {
                // The result is forwarded as received, with no conversion and nothing stored in
                // the cache.
                watchAdLiveData.value = result
            }

            override fun onError(throwable: Throwable) {
                this@ChapterViewModel.callback?.onError(throwable)
            }
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // The same offline rule as the loaders applies: a null or unavailable network skips the
        // request.
        if (activeNetworkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(ResultSubscriber(observer))
        } else {
            // Offline handling matches the loaders: the error goes to the callback on the calling
            // thread and the same bus event is posted.
            observer.onError(Throwable())
            EventBus.getDefault().post(BusEvent(99, null))
        }
    }
}
