package app.comic.reader.mvvm.viewmodel;

import com.melvitix.tools.bean.Bean;
import com.welvevex.comic.mvvm.model.bean.Category;
import com.welvevex.comic.mvvm.model.bean.Page;

import java.util.List;

import app.net.CategoryCallback;
import app.net.ComicApi;
import app.net.LayoutListener;
import core.base.mvvm.BaseViewModel;
import core.base.mvvm.ResultLiveData;
import core.base.mvvm.ResultObserver;

/**
 * Loads the category screen's data: getCategories fetches the categories, getCategoryComics one page
 * of comics for the picked filters. Results reach the screen's CategoryCallback on the main thread
 * while the screen is started.
 */
public final class ChapterViewModel extends BaseViewModel<CategoryCallback, ComicApi> implements LayoutListener {
    public ResultLiveData<Bean<List<Category>>> categoriesResult;
    public ResultLiveData<Bean<Page>> pageResult;
    /** Counts the loads of page 1; answers to requests sent before the latest one are dropped. */
    private int generation;

    @Override
    public void observe() {
        categoriesResult = new ResultLiveData<>();
        categoriesResult.observe(lifecycleOwner, bean -> {
            if (callback != null) {
                callback.onCategories(bean);
            }
        });
        pageResult = new ResultLiveData<>();
        pageResult.observe(lifecycleOwner, bean -> {
            if (callback != null) {
                callback.onPage(bean);
            }
        });
    }

    @Override
    public void getCategories() {
        request(api.getCategories(), new ResultObserver<Bean<List<Category>>>() {
            @Override
            public void onNext(Bean<List<Category>> bean) {
                categoriesResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /** Asks for page {@code page} (from 1) of {@code size} comics matching the filters. */
    @Override
    public void getCategoryComics(int categoryId, int age, int status, int sort, int page, int size) {
        // Page 1 starts over (a filter change or a refresh): a page still on its way is stale.
        int sent = page == 1 ? ++generation : generation;
        request(api.getCategoryComics(categoryId, age, status, sort, page, size), new ResultObserver<Bean<Page>>() {
            @Override
            public void onNext(Bean<Page> bean) {
                if (sent == generation) {
                    pageResult.setValue(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (sent == generation && callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}
