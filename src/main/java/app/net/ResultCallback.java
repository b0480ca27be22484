/*
 * Receives an untyped Bean on success, or the failure.
 */
package app.net;

import com.melvitix.tools.bean.Bean;

public interface ResultCallback {

    void onSuccess(Bean<Object> result);
    void onError(Throwable throwable);
}
