package core.base.mvvm;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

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
}
