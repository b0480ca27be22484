/*
 * Declares the task and account endpoints as Retrofit posts, and each call emits its answer
 * wrapped in a Bean once subscribed. Calls that take arguments send them as form fields. The task,
 * sign-in, finish and info calls return typed beans, while claim, feedback and logout return
 * untyped results.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.FinishTaskBean;
import com.welvevex.comic.mvvm.model.bean.SignIn;
import com.welvevex.comic.mvvm.model.bean.Task;
import com.welvevex.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TaskApi {

    /**
     * Reads the sign-in status of the user named by user_id, while getSignIn below sends no fields
     * and returns the same SignIn type.
     */
    @FormUrlEncoded
    @POST("task/getSignInStatus")
    Observable<Bean<SignIn>> getSignInStatus(@Field("user_id") String userId);

    @POST("task/getSignIn")
    Observable<Bean<SignIn>> getSignIn();

    @POST("task/getTaskList")
    Observable<Bean<Task>> getTaskList();

    @POST("task/logout")
    Observable<Bean<Object>> logout();

    @FormUrlEncoded
    @POST("task/claimTask")
    Observable<Bean<Object>> claimTask(@Field("task_id") String taskId);

    /**
     * Sends the feedback text and a contact email, and Retrofit leaves either field out of the
     * form when its value is null.
     */
    @FormUrlEncoded
    @POST("task/submitFeedback")
    Observable<Bean<Object>> submitFeedback(
            @Field("content")
            String content,
            @Field("email")
            String email
    );

    /**
     * finishTask takes a storyId, unlike claimTask, which takes a taskId.
     */
    @FormUrlEncoded
    @POST("task/finishTask")
    Observable<Bean<FinishTaskBean>> finishTask(@Field("story_id") String storyId);

    @POST("task/getMyInfo")
    Observable<Bean<MyInfo>> getMyInfo();

    /**
     * Completes the task (isDouble asks for the doubled reward) and returns an Integer count.
     */
    @FormUrlEncoded
    @POST("task/completeTask")
    Observable<Bean<Integer>> completeTask(
            @Field("task_id")
            String taskId,
            @Field("is_double")
            String isDouble
    );
}
