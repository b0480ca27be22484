/*
 * Receives a Comic and a String token, the result types of ComicApi's getComic and getComicToken,
 * or the failure.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.Comic;
import com.melvitix.tools.bean.Bean;

public interface ComicCallback {

    void onComic(Bean<Comic> result);
    void onToken(Bean<String> result);
    void onError(Throwable throwable);
}
