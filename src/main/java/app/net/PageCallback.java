/*
 * Receives a Page or a String token in their Beans, or the failure.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

public interface PageCallback {

    void onPage(Bean<Page> result);
    void onToken(Bean<String> result);
    void onError(Throwable throwable);
}
