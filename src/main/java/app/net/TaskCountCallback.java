/*
 * Receives an Integer count of the kind TaskApi.completeTask returns, a Task, or the failure.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.Task;
import com.melvitix.tools.bean.Bean;

public interface TaskCountCallback {

    void onCount(Bean<Integer> result);
    void onTask(Bean<Task> result);
    void onError(Throwable throwable);
}
