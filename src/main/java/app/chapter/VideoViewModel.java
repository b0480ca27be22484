package app.chapter;

import com.melvitix.tools.bean.Bean;

import app.net.ItemEventHandler;
import app.net.SpecialApi;
import core.base.mvvm.BaseViewModel;
import core.base.mvvm.ResultLiveData;
import core.base.mvvm.ResultObserver;

/**
 * Loads the short-video feed page by page. An answer with data goes to onResponse (its data is the
 * encoded list of video urls); an answer without data, or a failed request, to onDataEmpty.
 */
public final class VideoViewModel extends BaseViewModel<ItemEventHandler, SpecialApi> {
    public ResultLiveData<Bean<String>> videosResult;

    @Override
    public void observe() {
        videosResult = new ResultLiveData<>();
        videosResult.observe(lifecycleOwner, bean -> {
            if (callback == null) {
                return;
            }
            if (bean.getData() == null || bean.getData().isEmpty()) {
                callback.onDataEmpty();
            } else {
                callback.onResponse(bean);
            }
        });
    }

    /** Asks for page {@code page} (from 1) of {@code size} videos. */
    public void loadVideos(int page, int size) {
        request(api.getVideos(page, size), new ResultObserver<Bean<String>>() {
            @Override
            public void onNext(Bean<String> bean) {
                videosResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onDataEmpty();
                }
            }
        });
    }
}
