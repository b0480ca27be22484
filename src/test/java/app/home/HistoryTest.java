/*
 * Drives the history page of the bookshelf in MainActivity through the HomeScreens helpers.
 * History rows come from the DtoComicHistory table, which the tests fill directly or which
 * ComicDetailsActivity fills when a comic is opened. The tests check row order, the edit mode
 * started from the shelf's edit button with its select-all and delete sections and confirm dialog,
 * the comics offered when the history is empty, a pull-down refresh that reloads the rows, and
 * that a logged-in user's history outlasts resetStatics and a new MainActivity.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.welvevex.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.welvevex.comic.mvvm.view.activity.ComicDetailsActivity;
import com.welvevex.comic.mvvm.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.data.DataBus;
import app.data.db.DaoHolder;
import app.home.category.HomeCategoryFragment;
import app.home.category.HistoryFragment;
import app.ui.binding.ComicDetailBinding;
import app.ui.binding.FragmentShelfBinding;
import app.ui.binding.FragmentShelfHistoryBinding;

/** The reading history page of the bookshelf. */
public class HistoryTest extends HomeScreens {
    private MainActivity main;
    private HistoryFragment history;
    private FragmentShelfHistoryBinding view;

    /**
     * Tab 2 is the shelf; the fragment and binding are read after the tap so the history page
     * exists.
     */
    private void openHistory() {
        main = startMain();
        tapTab(main, 2);
        history = main.shelfFragment.historyFragment;
        view = history.getBinding();
    }

    @Test
    public void rowsNewestFirstAndDeletingTakesTheConfirm() {
        DtoComicHistoryDao dao = DaoHolder.init(RuntimeEnvironment.getApplication()).getDtoComicHistoryDao();
        // The last argument orders the rows: the largest, 3000, is listed first, then 2000, then
        // 1000.
        dao.insert(new DtoComicHistory(null, "1001", "", "Moonlit Promise", null, 1000));
        dao.insert(new DtoComicHistory(null, "1002", "", "Blade of the North", null, 3000));
        dao.insert(new DtoComicHistory(null, "1003", "", "The Lazy Hero", null, 2000));
        openHistory();
        assertEquals(Arrays.asList("Blade of the North", "The Lazy Hero", "Moonlit Promise"),
                shownTitles(view.recyclerView));
        // scrollView holds the comics offered for an empty history and stays hidden while rows
        // exist.
        assertEquals(View.GONE, view.scrollView.getVisibility());

        FragmentShelfBinding shelf = main.shelfFragment.mBinding;
        // The shelf's edit button puts the history into edit mode, which shows the bar of
        // sections.
        shelf.tvEdit.performClick();
        assertEquals(View.VISIBLE, view.fourthSection.getVisibility());
        // firstSection toggles select all, and its label switches to unselect all and back.
        view.firstSection.performClick();
        assertEquals(main.getString(R.string.history_unselect_all), view.titleText.getText().toString());
        view.firstSection.performClick();
        assertEquals(main.getString(R.string.history_select_all), view.titleText.getText().toString());
        // With nothing selected, delete opens no dialog.
        view.secondSection.performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Selects the second row, "The Lazy Hero".
        tapItem(view.recyclerView, 1);
        view.secondSection.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.b_cancel).performClick();
        // settle() lets the dismissal run; cancelling leaves all three rows in the table.
        settle();
        assertFalse(ask.isShowing());
        assertEquals(3, dao.count());

        view.secondSection.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        // Confirming deletes the selected row from both the table and the list.
        settle();
        assertEquals(Arrays.asList("Blade of the North", "Moonlit Promise"), shownTitles(view.recyclerView));
        assertEquals(2, dao.count());
        // The shelf leaves edit mode.
        assertEquals(main.getString(R.string.edit), shelf.tvEdit.getText().toString());
        assertEquals(View.GONE, view.fourthSection.getVisibility());
    }

    @Test
    public void emptyHistoryOffersComicsAndARefreshShowsTheOneOpened() {
        openHistory();
        // The offered comics load asynchronously from the server, and six items mark their
        // arrival.
        waitFor(() -> history.likeAdapter.getItemCount() == 6);
        settle();
        assertEquals(View.VISIBLE, view.scrollView.getVisibility());
        assertEquals(View.VISIBLE, view.thirdSection.getVisibility());
        assertEquals("Crown of Ashes", shownTitles(view.listView).get(0));

        tapItem(view.listView, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The first offered comic opens the details of comic 1014.
        assertEquals("1014", opened.getStringExtra("id"));
        start(Robolectric.buildActivity(ComicDetailsActivity.class, opened));
        // The history row is written only once the details have loaded, so the count is waited
        // for.
        waitFor(() -> DaoHolder.daoSession.getDtoComicHistoryDao().count() == 1);

        // Pulling the offered comics down refreshes the history, which now lists the opened comic
        // and hides the offers.
        drag(view.scrollView, 800);
        assertEquals(Arrays.asList("Crown of Ashes"), shownTitles(view.recyclerView));
        assertEquals(View.GONE, view.scrollView.getVisibility());
    }

    @Test
    public void aComicOpenedFromTheGridIsListedAtOnceAndStaysTheUsersAfterARestart() {
        // Logged in so the recorded history belongs to this user and is listed again after the
        // restart.
        logIn("13800138000");
        openHistory();
        tapTab(main, 0);
        HomeCategoryFragment home = main.homeCategoryFragment;
        waitFor(() -> home.comicAdapter.getItemCount() == 30);
        // Position 1 of the grid is "Neon Samurai", comic 1027.
        tapItem(home.getBinding().recyclerView, 1);
        ComicDetailsActivity details = start(Robolectric.buildActivity(ComicDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()));
        // A shown title means the details have loaded and the history row has been written.
        waitFor(() -> ((ComicDetailBinding) details.getBinding()).titleText.length() > 0);
        details.finish();
        tapTab(main, 2);
        assertEquals(Arrays.asList("Neon Samurai"), shownTitles(view.recyclerView));

        // resetStatics drops the in-memory state, so the second listing must come from the stored
        // table; waiting for DataBus.userId to be "u1" means the login is restored before the
        // shelf reads it.
        resetStatics();
        main = startMain();
        waitFor(() -> "u1".equals(DataBus.userId));
        tapTab(main, 2);
        // A new binding is read from the new activity, because the old view belongs to the first
        // one.
        view = main.shelfFragment.historyFragment.getBinding();
        assertEquals(Arrays.asList("Neon Samurai"), shownTitles(view.recyclerView));
    }
}
