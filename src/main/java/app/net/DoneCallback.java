/*
 * Receives an untyped Bean once the work is done, or the failure.
 */
package app.net;

import com.melvitix.tools.bean.Bean;

public interface DoneCallback {

    void onDone(Bean<Object> result);
    void onError(Throwable throwable);
}
