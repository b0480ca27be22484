/*
 * Receives the loaded SafeInfo, untyped results for a save and a completion, or the failure.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.SafeInfo;
import com.melvitix.tools.bean.Bean;

public interface SafeInfoCallback {

    void onSafeInfo(Bean<SafeInfo> result);
    void onSaved(Bean<Object> result);
    void onDone(Bean<Object> result);
    void onError(Throwable throwable);
}
