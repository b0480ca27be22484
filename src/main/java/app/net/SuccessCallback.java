/*
 * Receives an untyped Bean on success, or the failure.
 */
package app.net;

import com.melvitix.tools.bean.Bean;

public interface SuccessCallback {

    void onSuccess(Bean<Object> result);
    void onError(Throwable throwable);
}
