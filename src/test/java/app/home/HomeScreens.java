package app.home;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.view.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.binding.BottomBarBinding;
import testing.AppTest;

/** Starts the app's main screen against the stand-in server and works its views as a user does. */
public abstract class HomeScreens extends AppTest {
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Destroys the screens started here, so their EventBus subscribers leave with the test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    protected MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    protected <T extends android.app.Activity> T start(ActivityController<T> controller) {
        started.add(controller.setup());
        settle();
        return controller.get();
    }

    /** Runs what is due on the main thread and a few frames (layout, animations). */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps the bottom bar's tab at pos. */
    protected static void tapTab(MainActivity main, int pos) {
        ((BottomBarBinding) main.getBinding()).bottomBar.getChildAt(pos).performClick();
        settle();
    }

    /** Taps the row at position of a list. */
    protected static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** The text (its R.id.tv_title, or the row itself when a TextView) of each row shown. */
    protected static List<String> shownTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row instanceof TextView ? (TextView) row : row.findViewById(R.id.tv_title);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    /** A finger put down in the middle of view, moved by dy px in small steps and lifted. */
    protected static void drag(View view, int dy) {
        ViewGroup root = (ViewGroup) view.getRootView();
        // A frame drawn first, as the screen does: a scroll under way (a pager's) reaches its place.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = Math.abs(dy) / 20;
        for (int i = 1; i <= steps; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100L, MotionEvent.ACTION_MOVE, x,
                    y + (float) dy * i / steps, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + steps * 100L + 100, MotionEvent.ACTION_UP, x,
                y + dy, 0));
        settle();
    }
}
