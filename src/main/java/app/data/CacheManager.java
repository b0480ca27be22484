/*
 * Holds one lazily created shared instance whose map groups RxJava disposables into one
 * CompositeDisposable per string key. KeyedCallback fetches this instance and files each new
 * subscription under its own key.
 */
package app.data;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Keeps one CompositeDisposable container per key, filled by KeyedCallback.
 */
public final class CacheManager {


    /**
     * One container per caller-chosen key. A key stays mapped once its first subscription arrives.
     */
    public final Map<String, CompositeDisposable> cacheMap = new HashMap<>();

    public static CacheManager instance;

    public static final InstanceProvider Companion = new InstanceProvider(null);

    public CacheManager(DefaultConstructorMarker marker) {
    }

    public static final class InstanceProvider {
        public InstanceProvider(DefaultConstructorMarker marker) {
        }

        // Creates the shared instance on first use.
        public final synchronized CacheManager getInstance() {
            // The method is synchronized, so two threads cannot both create an instance.
            if (CacheManager.instance == null) {
                CacheManager.instance = new CacheManager(null);
            }
            return CacheManager.instance;
        }
    }

}
