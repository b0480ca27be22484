package core.app.comic.mvvm.contract;

import com.melvitix.tools.bean.Bean;

import app.net.VoidCallback;

/**
 * The password change screen as its two view models report to it: the code send result
 * (onResult, from VerifyCodeViewModel) and the password change result.
 */
public interface SafeChangeView extends VoidCallback {
    void onChangePasswordResult(Bean<Object> result);
}
