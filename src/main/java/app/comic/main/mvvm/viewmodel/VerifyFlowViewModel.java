package app.comic.main.mvvm.viewmodel;


import com.melvitix.tools.bean.Bean;
import com.welvevex.comic.mvvm.model.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

import app.activity.CacheStore;
import app.data.DataBus;
import app.net.FlowListener;
import app.net.UserApi;
import app.net.UserCallback;
import core.base.event.BusEvent;
import core.base.mvvm.BaseViewModel;
import core.base.mvvm.ResultLiveData;
import core.base.mvvm.ResultObserver;

/**
 * The SMS-code login step: loginByCode(mobile, code) logs in. A user the server accepts is stored
 * (DataBus, and the "userInfo" cache the screens read at start) and BusEvent 103 tells the app it
 * is logged in. Every answer reaches the screen through onUser, a failed request through onError;
 * offline, the screen gets an error at once and BusEvent 99 is posted.
 */
public class VerifyFlowViewModel extends BaseViewModel<UserCallback, UserApi> implements FlowListener {
    public ResultLiveData<Bean<UserInfo>> loginResult;

    @Override
    public void observe() {
        loginResult = new ResultLiveData<>();
        if (lifecycleOwner != null) {
            loginResult.observe(lifecycleOwner, bean -> {
                if (callback != null) {
                    callback.onUser(bean);
                }
            });
        }
    }

    @Override
    public void loginByCode(String mobile, String code) {
        ResultObserver<Bean<UserInfo>> observer = new ResultObserver<Bean<UserInfo>>() {
            @Override
            public void onNext(Bean<UserInfo> bean) {
                UserInfo user = bean.getData();
                if (bean.getCode() == 200 && user != null) {
                    DataBus.cachedUser = user;
                    DataBus.userId = user.getId() != null ? user.getId() : "";
                    DataBus.userInfoData.setValue(bean);
                    CacheStore.put(context, "userInfo", user);
                    EventBus.getDefault().post(new BusEvent<>(103, user));
                }
                loginResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        };
        request(api.loginByCode(mobile, code), observer);
    }

    /** The login ends with the server's answer to loginByCode; there is nothing more to finish. */
    @Override
    public void onFinished(String tag, String code) {
    }
}
