package app.net;

import com.welvevex.comic.mvvm.model.bean.FinishTaskBean;
import com.welvevex.comic.mvvm.model.bean.SignIn;
import com.welvevex.comic.mvvm.model.bean.Task;
import com.welvevex.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import u176c.u1ef0.u1e14;

public interface TaskApi {

    /**
     * getSignInStatus takes a userId. getSignIn takes no arguments.
     */
    u1e14<Bean<SignIn>> getSignInStatus(String userId);

    u1e14<Bean<SignIn>> getSignIn();

    u1e14<Bean<Task>> getTaskList();

    u1e14<Bean<Object>> claimReward();

    u1e14<Bean<Object>> claimTask(String taskId);

    u1e14<Bean<Object>> submitTask(
            String taskId,
            String description
    );

    /**
     * finishTask takes a storyId, unlike claimTask and submitTask, which take a taskId.
     */
    u1e14<Bean<FinishTaskBean>> finishTask(String storyId);

    u1e14<Bean<MyInfo>> getMyInfo();

    /**
     * Takes a user id and a book id and returns an Integer count.
     */
    u1e14<Bean<Integer>> getTaskCount(
            String userId,
            String bookId
    );
}
