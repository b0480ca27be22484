/*
 * Declares the user and account endpoints as Retrofit posts, and each call emits the server's
 * answer wrapped in a Bean once its Observable is subscribed. Methods that take arguments send
 * them as form fields. getCurrentUser, getUserInfo, getUserByToken, verifyUser and login answer
 * with a UserInfo, getSafeInfo with a SafeInfo and getAvatarUrl with a String. The remaining
 * writes return an untyped Bean of Object.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.SafeInfo;
import com.welvevex.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Most account writes take a payToken as the first argument. login, register, uploadAvatar,
 * setPassword and sendVerifyCode do not.
 */
public interface UserApi {

    /**
     * Sends no fields and returns the account's SafeInfo.
     */
    @POST("user/getSafeInfo")
    Observable<Bean<SafeInfo>> getSafeInfo();

    /**
     * One call serves several profile fields: type selects which field changes, and value is
     * always sent as a String whatever that field is.
     */
    @FormUrlEncoded
    @POST("user/updateProfile")
    Observable<Bean<Object>> updateProfile(
            @Field("pay_token")
            String payToken,
            @Field("type")
            int type,
            @Field("value")
            String value
    );

    /**
     * Sends both a pay_token and a user_id and answers with a UserInfo.
     */
    @FormUrlEncoded
    @POST("user/verifyUser")
    Observable<Bean<UserInfo>> verifyUser(
            @Field("pay_token")
            String payToken,
            @Field("user_id")
            String userId
    );

    @FormUrlEncoded
    @POST("user/deleteAccount")
    Observable<Bean<Object>> deleteAccount(@Field("pay_token") String payToken);

    /**
     * Sends only a url, not image bytes, since the form carries this single text field.
     */
    @FormUrlEncoded
    @POST("user/uploadAvatar")
    Observable<Bean<Object>> uploadAvatar(@Field("url") String url);

    @POST("user/getCurrentUser")
    Observable<Bean<UserInfo>> getCurrentUser();

    @FormUrlEncoded
    @POST("user/logoutDevice")
    Observable<Bean<Object>> logoutDevice(@Field("pay_token") String payToken);

    /**
     * Looks up a user from a pay_token together with a device_id.
     */
    @FormUrlEncoded
    @POST("user/getUserByToken")
    Observable<Bean<UserInfo>> getUserByToken(
            @Field("pay_token")
            String payToken,
            @Field("device_id")
            String deviceId
    );

    /**
     * Links a third-party account, named by a String, to the account of the pay_token.
     */
    @FormUrlEncoded
    @POST("user/bindAccount")
    Observable<Bean<Object>> bindAccount(
            @Field("pay_token")
            String payToken,
            @Field("third_party")
            String thirdParty
    );

    /**
     * Registers with a phone and password, and also sends invite_code, which Retrofit leaves out
     * of the form when it is null.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<Bean<Object>> register(
            @Field("phone")
            String phone,
            @Field("password")
            String password,
            @Field("invite_code")
            String inviteCode
    );

    /**
     * Password login; unlike register, it answers with the UserInfo of the account.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<Bean<UserInfo>> login(
            @Field("phone")
            String phone,
            @Field("password")
            String password
    );

    /**
     * Sends an avatar key and gets a String back in the Bean.
     */
    @FormUrlEncoded
    @POST("user/getAvatarUrl")
    Observable<Bean<String>> getAvatarUrl(@Field("avatar") String avatar);

    @FormUrlEncoded
    @POST("user/getUserInfo")
    Observable<Bean<UserInfo>> getUserInfo(@Field("user_id") String userId);

    /**
     * Sends the old and new passwords beside the pay_token, under original_password and
     * new_password.
     */
    @FormUrlEncoded
    @POST("user/changePassword")
    Observable<Bean<Object>> changePassword(
            @Field("pay_token")
            String payToken,
            @Field("original_password")
            String originalPassword,
            @Field("new_password")
            String newPassword
    );

    @FormUrlEncoded
    @POST("user/updateNickname")
    Observable<Bean<Object>> updateNickname(
            @Field("pay_token")
            String payToken,
            @Field("user_id")
            String userId
    );

    /**
     * Requests a code for the given mobile number, with an int type sent beside it; unlike most
     * account writes, it needs no pay_token.
     */
    @FormUrlEncoded
    @POST("user/sendVerifyCode")
    Observable<Bean<Object>> sendVerifyCode(
            @Field("mobile")
            String mobile,
            @Field("type")
            int type
    );

    /**
     * Sets a password from a single field, with no pay_token and no old password, unlike
     * changePassword.
     */
    @FormUrlEncoded
    @POST("user/setPassword")
    Observable<Bean<Object>> setPassword(@Field("password") String password);

    /**
     * Logs in with the SMS code sent to the mobile number; the server answers with the user.
     */
    @FormUrlEncoded
    @POST("user/loginByCode")
    Observable<Bean<UserInfo>> loginByCode(
            @Field("mobile")
            String mobile,
            @Field("code")
            String code
    );

    /**
     * Sets a new password for the signed-in user, proved by the SMS code sent to the user's mobile.
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<Bean<Object>> resetPassword(
            @Field("pay_token")
            String payToken,
            @Field("code")
            String code,
            @Field("password")
            String password
    );

    /**
     * Moves the signed-in user's account to a new mobile number, proved by the user's password and
     * the SMS code sent to the new number.
     */
    @FormUrlEncoded
    @POST("user/changeMobile")
    Observable<Bean<Object>> changeMobile(
            @Field("pay_token")
            String payToken,
            @Field("mobile")
            String mobile,
            @Field("password")
            String password,
            @Field("code")
            String code
    );
}
