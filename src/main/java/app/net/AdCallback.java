/*
 * Receives the result of an ad request, either a Bean holding the list of AD items or the failure.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface AdCallback {

    void onAds(Bean<List<AD>> result);
    void onError(Throwable throwable);
}
