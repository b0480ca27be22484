/*
 * Each test loads one view model, calls it, and looks for the server's answer under the name of
 * the screen callback it should reach, checking either the message or the data. The signIn step
 * before every test makes each request come from the same signed-in user.
 */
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
        // Runs before each test, so no test depends on another having signed in.
        logIn(MOBILE);
    }

    @Test
    public void deleteAccountDeletesTheAccount() {
        load(CancelViewModel.class).deleteAccount("token");
        // Only the server's message is checked, not the code.
        assertEquals("account deleted", result("onSuccess").getMsg());
    }

    @Test
    public void uploadAvatarUploadsTheAvatar() {
        load(UserViewModel.class).uploadAvatar("https://img.standin.invalid/me.png");
        assertEquals("avatar updated", result("onSubmitted").getMsg());
    }

    @Test
    public void updateProfileEditsTheProfile() {
        load(UserViewModel.class).updateProfile("token", 1, "Neo");
        assertEquals("profile updated", result("onComplete").getMsg());
    }

    @Test
    public void logoutEndsTheSession() {
        load(LogoutViewModel.class).logout();
        assertEquals("logged out", result("onDone").getMsg());
    }

    @Test
    public void getConfigDeliversTheConfig() {
        load(ConfigViewModel.class).getConfig();
        assertEquals("service@standin.invalid", this.<Config>data("onConfig").getService_email());
    }

    @Test
    public void finishTaskRewardsTheReadingTask() {
        load(TaskViewModel.class).finishTask("1001");
        FinishTaskBean finished = data("onSuccess");
        assertEquals(20, finished.getReward());
        // The 140 is the 120 gold of the task list plus a reward of 20.
        assertEquals(140, finished.getGold());
    }

    @Test
    public void getTaskListDeliversTheTaskList() {
        load(TaskViewModel2.class).getTaskList();
        Task tasks = data("onTask");
        assertEquals(120, tasks.getGold());
        // The task at index 1, the second in the list, carries the reward of 20.
        assertEquals(20, tasks.getList().get(1).getReward());
    }

    @Test
    public void completeTaskCreditsTheDoubledReward() {
        load(TaskViewModel2.class).completeTask("share", "1");
        // Integer.valueOf selects assertEquals(Object, Object), so the boxed count from onCount is
        // compared with equals.
        assertEquals(Integer.valueOf(30), data("onCount"));
    }
}
