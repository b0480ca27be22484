/*
 * Receives untyped Bean results for a submit and for its completion, or the failure.
 */
package app.net;

import com.melvitix.tools.bean.Bean;

public interface SubmitCallback {

    void onSubmitted(Bean<Object> result);
    void onComplete(Bean<Object> result);
    void onError(Throwable throwable);
}
