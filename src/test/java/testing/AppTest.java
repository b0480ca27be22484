package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
