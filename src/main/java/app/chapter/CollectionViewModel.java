package app.chapter;

import com.melvitix.tools.bean.Bean;
import com.welvevex.comic.mvvm.model.bean.Comic;

import java.util.List;

import app.net.ComicApi;
import core.base.mvvm.BaseViewModel;
import core.base.mvvm.ResultLiveData;
import core.base.mvvm.ResultObserver;

/**
 * Loads the signed-in user's collected comics and takes a comic out of the collection. Results
 * reach the screen's Callback on the main thread while the screen is started.
 */
public final class CollectionViewModel extends BaseViewModel<CollectionViewModel.Callback, ComicApi> {
    public ResultLiveData<Bean<List<Comic>>> collectionsResult;
    public ResultLiveData<Bean<Object>> removeResult;

    /** What the collection screen is told. */
    public interface Callback {
        void onCollections(Bean<List<Comic>> bean);

        void onRemoved(Bean<Object> bean);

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
    }

    public void loadCollections() {
        request(api.getCollections(), new ResultObserver<Bean<List<Comic>>>() {
            @Override
            public void onNext(Bean<List<Comic>> bean) {
                collectionsResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    public void removeCollection(String comicId) {
        request(api.removeCollection(comicId), new ResultObserver<Bean<Object>>() {
            @Override
            public void onNext(Bean<Object> bean) {
                removeResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}
