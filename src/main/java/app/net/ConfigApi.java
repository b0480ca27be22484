/*
 * Fetches the app's Config with a POST that sends no fields and answers with the Config wrapped in
 * a Bean.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.POST;

public interface ConfigApi {

    @POST("config/getConfig")
    Observable<Bean<Config>> getConfig();
}
