/*
 * Receives a UserInfo wrapped in a Bean, or the failure.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

public interface UserCallback {

    void onUser(Bean<UserInfo> result);
    void onError(Throwable throwable);
}
