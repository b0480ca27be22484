/*
 * Receives an untyped Bean result, or the failure.
 */
package app.net;

import com.melvitix.tools.bean.Bean;

public interface VoidCallback {

    void onResult(Bean<Object> result);
    void onError(Throwable throwable);
}
