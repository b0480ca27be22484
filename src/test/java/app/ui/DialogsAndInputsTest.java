/*
 * Exercises DialogBuilder over a plain activity, including the outside-touch listener on its
 * dialog. It also tests VerifyCodeView's key handling and BottomNavigationBar's tab selection. The
 * shared heard list records listener calls in order, so each test asserts the exact sequence of
 * cancel, dismiss, outside and text events. Idling the looper lets posted cancels and dismissals
 * run before the checks.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.melvitix.tools.widget.BottomNavigationBar;
import com.melvitix.tools.widget.VerifyCodeView;
import com.welvevex.comic.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.dialog.DialogBuilder;
import testing.AppTest;

/** DialogBuilder and OutsideTouchDialog, VerifyCodeView with its key listener, the bottom bar. */
public class DialogsAndInputsTest extends AppTest {
    private AppCompatActivity activity;
    /**
     * Shared by every listener in a test and cleared between phases where a test reuses it.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void host() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every dialog wraps a TextView and records cancel and dismiss into heard, so the order checks
     * show which of the two ran.
     */
    private DialogBuilder dialog(int gravity) {
        TextView text = new TextView(activity);
        text.setText("Dialog");
        return new DialogBuilder(activity, text, gravity)
                .setOnCancelListener(d -> heard.add("cancel"))
                .setOnDismissListener(d -> heard.add("dismiss"));
    }

    private static void assertWindow(DialogBuilder builder, int style, int gravity, int width) {
        // The dialog's context is a theme wrapper, whose resource id shows which style
        // DialogBuilder chose.
        assertEquals(style, ((ContextThemeWrapper) builder.dialog.getContext()).getThemeResId());
        WindowManager.LayoutParams attributes = builder.dialog.getWindow().getAttributes();
        // Gravity, width and height are compared together; the height is WRAP_CONTENT for both
        // dialogs here.
        assertEquals(Arrays.asList(gravity, width, WindowManager.LayoutParams.WRAP_CONTENT),
                Arrays.asList(attributes.gravity, attributes.width, attributes.height));
    }

    @Test
    public void bottomAndCentreDialogsTakeTheirStyleAndSizeAndCancelOrDismiss() {
        // setSize(true, false) gives a full-width bottom dialog; in every test here apply comes
        // before show.
        DialogBuilder bottom = dialog(Gravity.BOTTOM).setSize(true, false).apply();
        bottom.show();
        assertSame(bottom.dialog, ShadowDialog.getLatestDialog());
        assertTrue(bottom.isShowing());
        assertWindow(bottom, R.style.DialogStyleBottom, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT);
        // Back on a cancelable dialog cancels it, which is heard as cancel followed by dismiss.
        bottom.dialog.onBackPressed();
        idle();
        assertFalse(bottom.isShowing());
        assertEquals(Arrays.asList("cancel", "dismiss"), heard);

        heard.clear();
        // setSize(false, false) leaves the width at WRAP_CONTENT, and setCancelable(false) makes
        // back do nothing. canceledOnTouchOutside is set as a field before apply.
        DialogBuilder centre = dialog(Gravity.CENTER).setSize(false, false).setCancelable(false);
        centre.canceledOnTouchOutside = false;
        centre.apply();
        centre.show();
        assertWindow(centre, R.style.DialogStyleCenter, Gravity.CENTER, WindowManager.LayoutParams.WRAP_CONTENT);
        centre.dialog.onBackPressed();
        idle();
        assertTrue(centre.isShowing());
        centre.dismiss();
        centre.dismiss();
        idle();
        assertFalse(centre.isShowing());
        // Two dismiss calls still yield a single dismiss event and no cancel.
        assertEquals(Arrays.asList("dismiss"), heard);
    }

    private static void tap(DialogBuilder builder, float x, float y) {
        // Both events share the down time, and the up comes 50 ms later, like a quick tap.
        long now = SystemClock.uptimeMillis();
        builder.dialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        builder.dialog.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void onlyATouchOutsideTheDialogReachesItsListener() {
        DialogBuilder builder = dialog(Gravity.CENTER).apply();
        // The outside listener is set on the built dialog after apply and before show.
        builder.dialog.outsideTouchListener = () -> heard.add("outside");
        builder.show();
        idle();

        // The point (5, 5) falls inside the dialog, so no listener hears anything.
        tap(builder, 5, 5);
        assertTrue(heard.isEmpty());
        // Both events of the tap are reported; the lift cancels the dialog.
        tap(builder, -100, -100);
        // The point (-100, -100) lies above and to the left of the window; the expected list has
        // one outside entry per event, then cancel and dismiss.
        assertEquals(Arrays.asList("outside", "outside", "cancel", "dismiss"), heard);
    }

    private static void press(View view, int keyCode) {
        // Each press sends a down and then an up, as a real key would.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void typedDigitsBuildTheCodeAndDelRemovesTheLast() {
        // The attribute set is empty, so the view runs with its defaults.
        VerifyCodeView view = new VerifyCodeView(activity, Robolectric.buildAttributeSet().build());
        // The listener receives the whole current code after each change.
        view.setOnTextChangeListener(heard::add);
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3,
                KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_DEL}) {
            press(view, key);
        }
        // Five digits gave only four texts because the fifth was not accepted after 1234; DEL then
        // dropped the last digit, giving 123.
        assertEquals(Arrays.asList("1", "12", "123", "1234", "123"), heard);
        assertEquals("123", view.codeBuilder.toString());

        heard.clear();
        for (int i = 0; i < 4; i++) {
            press(view, KeyEvent.KEYCODE_DEL);
        }
        // Four DELs on 123 give three texts; the fourth press, on an empty code, reports nothing.
        assertEquals(Arrays.asList("12", "1", ""), heard);
    }

    private static int icon(BottomNavigationBar bar, int tab) {
        ImageView icon = bar.getChildAt(tab).findViewById(R.id.iv);
        // Icons are compared by the drawable resource id they were created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static int textColor(BottomNavigationBar bar, int tab) {
        return ((TextView) bar.getChildAt(tab).findViewById(R.id.tv)).getCurrentTextColor();
    }

    @Test
    public void aTappedTabShowsItsSelectedIconAndColourAndTellsTheListener() {
        // The bar is taken from the main layout so it has its real layout attributes.
        activity.setContentView(R.layout.activity_main);
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_bar);
        int normal = ContextCompat.getColor(activity, R.color.main_tab_text);
        int selected = ContextCompat.getColor(activity, R.color.main_tab_text_selected);
        // setTabs takes the names, normal icons, selected icons and the two text colours, matched
        // by index.
        bar.setTabs(new String[]{"Category", "Videos"},
                new int[]{R.drawable.main_tab_category, R.drawable.main_tab_video},
                new int[]{R.drawable.main_tab_category_selected, R.drawable.main_tab_video_selected},
                normal, selected);
        List<Integer> picked = new ArrayList<>();
        bar.setOnSelectListener((view, pos) -> picked.add(pos));

        // Tapping tab 1 gives it the selected icon and colour, and tab 0 reverts to normal.
        bar.getChildAt(1).performClick();
        assertEquals(Arrays.asList(R.drawable.main_tab_category, R.drawable.main_tab_video_selected),
                Arrays.asList(icon(bar, 0), icon(bar, 1)));
        assertEquals(Arrays.asList(normal, selected), Arrays.asList(textColor(bar, 0), textColor(bar, 1)));
        assertEquals("Videos", ((TextView) bar.getChildAt(1).findViewById(R.id.tv)).getText().toString());

        bar.getChildAt(0).performClick();
        assertEquals(Arrays.asList(R.drawable.main_tab_category_selected, R.drawable.main_tab_video),
                Arrays.asList(icon(bar, 0), icon(bar, 1)));
        assertEquals(Arrays.asList(selected, normal), Arrays.asList(textColor(bar, 0), textColor(bar, 1)));
        // The listener got the positions in tap order: 1, then 0.
        assertEquals(Arrays.asList(1, 0), picked);
    }
}
