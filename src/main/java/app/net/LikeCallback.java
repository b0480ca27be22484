package app.net;

import com.welvevex.comic.mvvm.model.bean.Comic;
import com.melvitix.tools.bean.Bean;

import java.util.List;

/**
 * Receives the comics the user may like, or a Throwable through onError.
 */
public interface LikeCallback {

    void onSuccess(Bean<List<Comic>> result);
    void onError(Throwable throwable);
}
