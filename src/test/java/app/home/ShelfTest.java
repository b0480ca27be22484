/*
 * Drives the bookshelf tab of the main screen through the HomeScreens helpers (startMain, tapTab,
 * logIn, settle, waitFor) and checks what ShelfFragment and its CollectionFragment show. The first
 * test follows one shelf from guest to logged-in user, then through page switches, edit mode and
 * the deletion of every collected item. The second test writes the saved teenager flag before
 * startMain so the shelf opens in that mode. It then posts the bus event that turns the mode off.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.home.category.CollectionFragment;
import app.home.category.ShelfFragment;
import app.ui.binding.FragmentShelfBinding;
import core.base.event.BusEvent;

/** The bookshelf tab: Collection and History pages, the Edit/Finish switch and teenager mode. */
public class ShelfTest extends HomeScreens {

    @Test
    public void tabsSwitchPagesAndEditFollowsTheCurrentList() {
        MainActivity main = startMain();
        tapTab(main, 2);
        ShelfFragment shelf = main.shelfFragment;
        FragmentShelfBinding view = shelf.mBinding;
        // A guest has no collection; a login through the app shows the user's without a pull.
        settle();
        assertEquals(0, shelf.collectionFragment.adapter.getItemCount());
        logIn("13800138000");
        // Polls until the adapter reports three items, the count this test expects for that user
        // after login.
        waitFor(() -> shelf.collectionFragment.adapter.getItemCount() == 3);
        settle();
        TabLayout.Tab collection = view.tabLayout.getTabAt(0);
        TabLayout.Tab history = view.tabLayout.getTabAt(1);
        assertEquals("收藏", collection.getText().toString());
        assertEquals("历史", history.getText().toString());

        // It opens on the empty history: nothing to edit.
        assertEquals(1, view.vp.getCurrentItem());
        assertEquals(View.GONE, view.tvEdit.getVisibility());

        collection.view.performClick();
        settle();
        assertEquals(0, view.vp.getCurrentItem());
        // The selected tab is scaled to 1.4 and the other stays at 1, compared within 0.01 because
        // the scale is a float.
        assertEquals(1.4f, collection.view.getScaleX(), 0.01f);
        assertEquals(1f, history.view.getScaleX(), 0.01f);
        assertEquals(View.VISIBLE, view.tvEdit.getVisibility());
        assertEquals(main.getString(R.string.edit), view.tvEdit.getText().toString());

        // Tapping the label switches it to the finish text and shows a delete icon on the rows;
        // only the first row is checked.
        view.tvEdit.performClick();
        settle();
        assertEquals(main.getString(R.string.finish), view.tvEdit.getText().toString());
        View firstComic = shelf.collectionFragment.mBinding.rv.getChildAt(0);
        assertEquals(View.VISIBLE, firstComic.findViewById(R.id.iv_delete).getVisibility());

        // Leaving the page ends its edit mode.
        history.view.performClick();
        settle();
        assertFalse(shelf.collectionFragment.adapter.editMode);
        assertEquals(main.getString(R.string.edit), view.tvEdit.getText().toString());
        assertEquals(View.GONE, view.tvEdit.getVisibility());

        // Removing every collected comic in edit mode ends edit mode, and pulling reloads again.
        CollectionFragment collected = shelf.collectionFragment;
        collection.view.performClick();
        view.tvEdit.performClick();
        // left counts down 2, 1, 0. Each tap on row 0 deletes the first item, and the wait holds
        // until the count falls to left, so after three taps the list is empty. remaining copies
        // left because the lambda needs an effectively final variable.
        for (int left = 2; left >= 0; left--) {
            int remaining = left;
            tapItem(collected.mBinding.rv, 0);
            waitFor(() -> collected.adapter.getItemCount() == remaining);
        }
        // Emptying the list in edit mode turns edit mode off in both the adapter and the shelf.
        assertFalse(collected.adapter.editMode);
        assertFalse(shelf.isEditMode());
        // This is a reference comparison: the wait after the drag passes only once
        // collectionsResult holds a different object than before, that is, a new result was
        // posted.
        Object before = collected.viewModel.collectionsResult.getValue();
        // Drags the list by 800 as a pull gesture to start a reload.
        drag(collected.mBinding.rv, 800);
        waitFor(() -> collected.viewModel.collectionsResult.getValue() != before);
    }

    @Test
    public void theSavedTeenagerModeReplacesTheShelfUntilSwitchedOff() {
        // Mode 0 is Context.MODE_PRIVATE. The flag is written before startMain so the shelf starts
        // in teenager mode.
        RuntimeEnvironment.getApplication().getSharedPreferences("teenagerStatus", 0).edit()
                .putBoolean("teenagerStatus", true).apply();
        MainActivity main = startMain();
        tapTab(main, 2);
        FragmentShelfBinding view = main.shelfFragment.mBinding;
        assertTrue(view.llTeenager.isShown());
        assertEquals(View.GONE, view.llContent.getVisibility());

        // The event code is 124 with false as its value. The checks follow with no settle, so the
        // switch must take effect during the post itself.
        EventBus.getDefault().post(new BusEvent<Object>(124, false));
        assertEquals(View.GONE, view.llTeenager.getVisibility());
        assertTrue(view.llContent.isShown());
    }
}
