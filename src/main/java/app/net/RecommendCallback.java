/*
 * Receives the recommendation list and the banner list, each in a Bean, or the failure; the banner
 * type is the one ComicApi.getBanners returns.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.BannerInfo;
import com.welvevex.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface RecommendCallback {

    void onRecommends(Bean<List<Recommend>> result);
    void onBanners(Bean<List<BannerInfo>> result);
    void onError(Throwable throwable);
}
