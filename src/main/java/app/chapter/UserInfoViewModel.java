package app.chapter;

import com.melvitix.tools.bean.Bean;
import com.welvevex.comic.mvvm.model.bean.UserInfo;

import app.data.DataBus;
import app.net.UserApi;
import core.base.mvvm.BaseViewModel;
import core.base.mvvm.ResultObserver;

/**
 * Fetches the current user from the server and publishes it through DataBus.userInfoData, which
 * the screens observe (the video feed decides VIP from it); a user it answers is kept as the
 * signed-in one (DataBus.cachedUser, userId), as the SMS login does. A failed request publishes
 * nothing.
 */
public final class UserInfoViewModel extends BaseViewModel<Object, UserApi> {

    @Override
    public void observe() {
    }

    public void loadUserInfo() {
        request(api.getCurrentUser(), new ResultObserver<Bean<UserInfo>>() {
            @Override
            public void onNext(Bean<UserInfo> bean) {
                UserInfo user = bean.getData();
                if (bean.getCode() == 200 && user != null) {
                    DataBus.cachedUser = user;
                    DataBus.userId = user.getId() != null ? user.getId() : "";
                }
                DataBus.userInfoData.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
