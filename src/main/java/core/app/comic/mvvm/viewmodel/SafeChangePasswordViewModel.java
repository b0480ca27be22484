package core.app.comic.mvvm.viewmodel;


import com.melvitix.tools.bean.Bean;
import com.welvevex.comic.mvvm.model.bean.UserInfo;


import app.data.DataBus;
import app.net.UserApi;
import core.app.comic.mvvm.contract.SafeChangePasswordViewModelContract;
import core.app.comic.mvvm.contract.SafeChangeView;
import core.base.mvvm.BaseViewModel;
import core.base.mvvm.ResultLiveData;
import core.base.mvvm.ResultObserver;

/**
 * Changes the signed-in user's password with an SMS code. The server's answer reaches the screen
 * through onChangePasswordResult, a failed request through onError; offline, the screen gets an
 * error at once and BusEvent 99 is posted.
 */
public class SafeChangePasswordViewModel extends BaseViewModel<SafeChangeView, UserApi>
        implements SafeChangePasswordViewModelContract {
    public ResultLiveData<Bean<Object>> changeResult;

    @Override
    public void observe() {
        changeResult = new ResultLiveData<>();
        if (lifecycleOwner != null) {
            changeResult.observe(lifecycleOwner, bean -> {
                if (callback != null) {
                    callback.onChangePasswordResult(bean);
                }
            });
        }
    }

    @Override
    public void changePassword(String newPassword, String code) {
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
        request(api.resetPassword(user != null ? user.getAccess_token() : null, code, newPassword), observer);
    }
}
