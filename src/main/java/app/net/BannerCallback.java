/*
 * Receives the results for a screen that loads both a Page and a banner list, each wrapped in a
 * Bean, with one shared error path.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.BannerInfo;
import com.welvevex.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface BannerCallback {

    void onPage(Bean<Page> result);
    void onBanners(Bean<List<BannerInfo>> result);
    void onError(Throwable throwable);
}
