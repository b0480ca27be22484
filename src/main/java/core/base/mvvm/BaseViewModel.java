package core.base.mvvm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

import core.base.event.BusEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every view model: the loader sets the context, the api, the callback (the screen that
 * loaded it) and the lifecycle owner, then calls observe, which creates the live data.
 */
public abstract class BaseViewModel<V, A> {
    public Context context;
    public A api;
    public V callback;
    public LifecycleOwner lifecycleOwner;

    public abstract void observe();

    /**
     * Sends a request as every view model does: on the io scheduler, its answer handed to observer
     * on the main thread. Offline, observer gets an error at once and BusEvent 99 is posted.
     */
    protected <T> void request(Observable<T> request, ResultObserver<T> observer) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            observer.onError(new Throwable());
            EventBus.getDefault().post(new BusEvent<Object>(99, null));
            return;
        }
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(observer));
    }
}
