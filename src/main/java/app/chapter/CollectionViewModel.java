package app.chapter;

import com.melvitix.tools.bean.Bean;
import com.welvevex.comic.mvvm.model.bean.Comic;

import java.util.List;

import app.net.ComicApi;
import core.base.mvvm.BaseViewModel;
import core.base.mvvm.ResultLiveData;
import core.base.mvvm.ResultObserver;

/**
 * Loads the signed-in user's collected comics, adds a comic to the collection and takes one out.
 * Results reach the screen's Callback on the main thread while the screen is started.
 */
public final class CollectionViewModel extends BaseViewModel<CollectionViewModel.Callback, ComicApi> {
    public ResultLiveData<Bean<List<Comic>>> collectionsResult;
    public ResultLiveData<Bean<Object>> removeResult;
    public ResultLiveData<Bean<Object>> addResult;

    /** What a screen is told; it takes the answers of the calls it makes. */
    public interface Callback {
        default void onCollections(Bean<List<Comic>> bean) {
        }

        default void onRemoved(Bean<Object> bean) {
        }

        default void onAdded(Bean<Object> bean) {
        }

        void onError(Throwable e);
    }

    @Override
    public void observe() {
        collectionsResult = new ResultLiveData<>();
        collectionsResult.observe(lifecycleOwner, bean -> {
            if (callback != null) {
                callback.onCollections(bean);
            }
        });
        removeResult = new ResultLiveData<>();
        removeResult.observe(lifecycleOwner, bean -> {
            if (callback != null) {
                callback.onRemoved(bean);
            }
        });
        addResult = new ResultLiveData<>();
        addResult.observe(lifecycleOwner, bean -> {
            if (callback != null) {
                callback.onAdded(bean);
            }
        });
    }

    public void loadCollections() {
        request(api.getCollections(), into(collectionsResult));
    }

    public void addCollection(String comicId) {
        request(api.addCollection(comicId), into(addResult));
    }

    public void removeCollection(String comicId) {
        request(api.removeCollection(comicId), into(removeResult));
    }

    /** Hands an answer to result, a failed request to the callback's onError. */
    private <T> ResultObserver<T> into(ResultLiveData<T> result) {
        return new ResultObserver<T>() {
            @Override
            public void onNext(T bean) {
                result.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        };
    }
}
