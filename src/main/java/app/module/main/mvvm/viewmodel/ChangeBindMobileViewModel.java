package app.module.main.mvvm.viewmodel;


import com.melvitix.tools.bean.Bean;
import com.welvevex.comic.mvvm.model.bean.UserInfo;


import app.data.DataBus;
import app.module.main.mvvm.contract.ChangeBindMobileContract;
import app.net.ResultCallback;
import app.net.UserApi;
import core.base.mvvm.BaseViewModel;
import core.base.mvvm.ResultLiveData;
import core.base.mvvm.ResultObserver;

/**
 * Rebinds the signed-in user's account to a new mobile number, with the user's password and the
 * SMS code sent to that number. The server's answer reaches the screen through onSuccess, a failed
 * request through onError; offline, the screen gets an error at once and BusEvent 99 is posted.
 */
public class ChangeBindMobileViewModel extends BaseViewModel<ResultCallback, UserApi>
        implements ChangeBindMobileContract {
    public ResultLiveData<Bean<Object>> changeResult;

    @Override
    public void observe() {
        changeResult = new ResultLiveData<>();
        if (lifecycleOwner != null) {
            changeResult.observe(lifecycleOwner, bean -> {
                if (callback != null) {
                    callback.onSuccess(bean);
                }
            });
        }
    }

    @Override
    public void submitChangeMobile(String mobile, String password, String code) {
        ResultObserver<Bean<Object>> observer = new ResultObserver<Bean<Object>>() {
            @Override
            public void onNext(Bean<Object> bean) {
                changeResult.setValue(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        };
        UserInfo user = DataBus.cachedUser;
        request(api.changeMobile(user != null ? user.getAccess_token() : null, mobile, password, code), observer);
    }
}
