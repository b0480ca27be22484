package app.chapter;

import static org.junit.Assert.assertEquals;

import com.welvevex.comic.mvvm.model.bean.Config;
import com.welvevex.comic.mvvm.model.bean.FinishTaskBean;
import com.welvevex.comic.mvvm.model.bean.Task;

import org.junit.Before;
import org.junit.Test;

/**
 * The account, task, config and feedback view models against the stand-in server (UserApi,
 * TaskApi, ConfigApi), for the seed user 13800138000 signed in.
 */
public class AccountViewModelsTest extends ViewModelTest {
    private static final String MOBILE = "13800138000";

    @Before
    public void signIn() {
        logIn(MOBILE);
    }

    @Test
    public void onDismissDeletesTheAccount() {
        load(CancelViewModel.class).onDismiss("token");
        assertEquals("account deleted", result("onSuccess").getMsg());
    }

    @Test
    public void onSentUploadsTheAvatar() {
        load(UserViewModel.class).onSent("https://img.standin.invalid/me.png");
        assertEquals("avatar updated", result("onSubmitted").getMsg());
    }

    @Test
    public void onUpdatedEditsTheProfile() {
        load(UserViewModel.class).onUpdated("token", 1, "Neo");
        assertEquals("profile updated", result("onComplete").getMsg());
    }

    @Test
    public void logoutEndsTheSession() {
        load(LogoutViewModel.class).logout();
        assertEquals("logged out", result("onDone").getMsg());
    }

    @Test
    public void onInitDeliversTheConfig() {
        load(ConfigViewModel.class).onInit();
        assertEquals("service@standin.invalid", this.<Config>data("onConfig").getService_email());
    }

    @Test
    public void onFinishRewardsTheReadingTask() {
        load(TaskViewModel.class).onFinish("1001");
        FinishTaskBean finished = data("onSuccess");
        assertEquals(20, finished.getReward());
        assertEquals(140, finished.getGold());
    }

    @Test
    public void onResetDeliversTheTaskList() {
        load(TaskViewModel2.class).onReset();
        Task tasks = data("onTask");
        assertEquals(120, tasks.getGold());
        assertEquals(20, tasks.getList().get(1).getReward());
    }

    @Test
    public void onSelectCreditsTheDoubledReward() {
        load(TaskViewModel2.class).onSelect("share", "1");
        assertEquals(Integer.valueOf(30), data("onCount"));
    }
}
