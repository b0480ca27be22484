package app.net;

import com.welvevex.comic.mvvm.model.bean.SafeInfo;
import com.welvevex.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import u176c.u1ef0.u1e14;

/**
 * Most account writes take a payToken as the first argument. login, register, checkPhone and
 * sendVerifyCode do not.
 */
public interface UserApi {

    u1e14<Bean<SafeInfo>> getSafeInfo();

    /**
     * value is passed as a string whatever the type.
     */
    u1e14<Bean<Object>> updateProfile(
            String payToken,
            int type,
            String value
    );

    u1e14<Bean<UserInfo>> verifyUser(
            String payToken,
            String userId
    );

    /**
     * Deleting an account needs only the payToken, with no password or user id.
     */
    u1e14<Bean<Object>> deleteAccount(String payToken);

    u1e14<Bean<Object>> checkPhone(String phone);

    u1e14<Bean<UserInfo>> getCurrentUser();

    u1e14<Bean<Object>> logoutDevice(String payToken);

    u1e14<Bean<UserInfo>> getUserByToken(
            String payToken,
            String deviceId
    );

    u1e14<Bean<Object>> bindAccount(
            String payToken,
            String thirdParty
    );

    u1e14<Bean<Object>> register(
            String phone,
            String password,
            String inviteCode
    );

    u1e14<Bean<UserInfo>> login(
            String phone,
            String password
    );

    u1e14<Bean<String>> getAvatarUrl(String avatar);

    u1e14<Bean<UserInfo>> getUserInfo(String userId);

    /**
     * The original password and the new password are sent in the same call.
     */
    u1e14<Bean<Object>> changePassword(
            String payToken,
            String originalPassword,
            String newPassword
    );

    u1e14<Bean<Object>> updateNickname(
            String payToken,
            String userId
    );

    u1e14<Bean<Object>> updateGender(
            String payToken,
            int sex
    );

    u1e14<Bean<Object>> sendVerifyCode(String sign);
}
