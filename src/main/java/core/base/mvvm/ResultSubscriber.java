/*
 * Forwards what an Rx request emits to a ResultObserver; BaseViewModel.request subscribes with it
 * on the main thread, so the observer's methods run there.
 */
package core.base.mvvm;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Hands an Rx stream's items and error to a ResultObserver. */
public class ResultSubscriber<T> implements Observer<T> {
    private final ResultObserver<T> observer;

    public ResultSubscriber(ResultObserver<T> observer) {
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        observer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
