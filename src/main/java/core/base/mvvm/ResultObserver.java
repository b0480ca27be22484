package core.base.mvvm;

/** Receives one request's result or its error. */
public abstract class ResultObserver<T> {
    public abstract void onNext(T t);

    public abstract void onError(Throwable e);
}
