package app.net;

import com.welvevex.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

/**
 * Receives the app's settings, or a Throwable through onError.
 */
public interface ConfigCallback {

    void onConfig(Bean<Config> result);
    void onError(Throwable throwable);
}
