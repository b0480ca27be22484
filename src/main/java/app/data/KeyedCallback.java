/*
 * Base RxJava observer that files every subscription under its key in the shared CacheManager map,
 * so all subscriptions made with the same key end up in one CompositeDisposable. Subclasses supply
 * onNext. Errors are only printed, and completion does nothing.
 */
package app.data;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public abstract class KeyedCallback<T> implements Observer<T> {
    public final String key;

    public KeyedCallback(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    // Collects the subscription in the container kept for this key.
    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");

        CacheManager cacheManager = CacheManager.Companion.getInstance();
        if (cacheManager != null) {
            String key = this.key;
            Intrinsics.checkNotNullParameter(key, "key");
            // An existing key adds to its container. The first subscription for a key instead
            // creates a new container holding it and stores that container in the map.
            if (cacheManager.cacheMap.keySet().contains(key)) {
                CompositeDisposable disposables = cacheManager.cacheMap.get(key);
                Intrinsics.checkNotNull(disposables);
                Intrinsics.checkNotNull(d);
                disposables.add(d);
            } else {
                CompositeDisposable newDisposables = new CompositeDisposable();

                Intrinsics.checkNotNull(d);
                newDisposables.add(d);
                cacheManager.cacheMap.put(key, newDisposables);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Only prints the stack trace, so subclasses that need to react must override this.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

}
