/*
 * Receives the FinishTaskBean that TaskApi.finishTask returns, or the failure.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.FinishTaskBean;
import com.melvitix.tools.bean.Bean;

public interface TaskCallback {

    void onSuccess(Bean<FinishTaskBean> result);
    void onError(Throwable throwable);
}
