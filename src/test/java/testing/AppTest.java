package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.view.activity.LoginActivity;
import com.welvevex.comic.mvvm.view.activity.LoginSmsVerifyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Objects;
import java.util.function.BooleanSupplier;

import app.activity.ActivityStack;
import app.data.DataBus;
import app.data.db.DaoHolder;
import core.base.common.activity.ViewModelLoader;
import core.base.mvvm.ResultLiveData;
import standin.server.StandInServer;

/**
 * Base of the app's tests: the stand-in server runs on a free local port, the app's server setting
 * points at it, and the state the app keeps in statics is reset after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        ViewModelLoader.baseUrl = "http://127.0.0.1:" + server.start(0) + "/";
    }

    @After
    public void stopServer() {
        server.stop();
        ViewModelLoader.baseUrl = null;
        resetStatics();
    }

    /** Puts the app's statics back to their start values, as a new process has them. */
    public static void resetStatics() {
        ActivityStack.activities.clear();
        DataBus.cache.clear();
        DataBus.userInfoData = new ResultLiveData<>();
        DataBus.cachedUser = null;
        DataBus.userId = "";
        DataBus.savedMobile = null;
        DataBus.lastSendTime = 0;
        if (DaoHolder.daoSession != null) {
            DaoHolder.daoSession.getDatabase().close();
            DaoHolder.daoSession = null;
        }
    }

    /** A user logs in from the login form: types the mobile, then the code the server sent to it. */
    public void logIn(String mobile) {
        ActivityController<LoginActivity> form = Robolectric.buildActivity(LoginActivity.class).setup();
        logIn(form.get(), mobile);
        form.pause().stop().destroy();
    }

    /** Login on an open form; the form and the SMS screen close once the server accepts the code. */
    public void logIn(LoginActivity form, String mobile) {
        String oldCode = server.lastCode(mobile);
        ((EditText) form.findViewById(R.id.input_field)).setText(mobile);
        form.findViewById(R.id.login_button).performClick();
        ActivityController<LoginSmsVerifyActivity> sms = Robolectric.buildActivity(LoginSmsVerifyActivity.class,
                shadowOf(form).getNextStartedActivity()).setup();
        waitFor(() -> !Objects.equals(oldCode, server.lastCode(mobile)));
        ((EditText) sms.get().findViewById(R.id.et)).setText(server.lastCode(mobile));
        sms.get().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> form.isFinishing() && sms.get().isFinishing());
        sms.pause().stop().destroy();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
