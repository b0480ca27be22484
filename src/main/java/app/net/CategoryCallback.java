/*
 * Receives the category list and a Page of comics in their Beans, the same result types as
 * ComicApi's getCategories and getCategoryComics, or the failure.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.Category;
import com.welvevex.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface CategoryCallback {

    void onCategories(Bean<List<Category>> result);
    void onPage(Bean<Page> result);
    void onError(Throwable throwable);
}
