/*
 * Drives the category tab of MainActivity against the server; the Before hook waits until the
 * comic grid holds 30 comics and the tag list 6 tags. Tapping a tag in one of the four tag rows
 * reloads the grid with that filter and rewrites the summary line, which joins the chosen tags
 * with two spaces and ends with the sort tag. Other tests page the grid by dragging it and open a
 * comic's details, which writes a history row. A follow is refused for a guest and fills the
 * shelf's collection once logged in.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.welvevex.comic.mvvm.view.activity.ComicDetailsActivity;
import com.welvevex.comic.mvvm.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.comic.reader.databinding.FragmentHomeCategoryBinding;
import app.data.db.DaoHolder;
import app.home.category.CollectionFragment;
import app.home.category.HomeCategoryFragment;
import app.ui.binding.ComicDetailBinding;

/** The category tab of the main screen: filter tags, the comic grid and the way to a comic. */
public class HomeCategoryTest extends HomeScreens {
    private MainActivity main;
    private HomeCategoryFragment home;
    private FragmentHomeCategoryBinding view;

    @Before
    public void openCategoryTab() {
        main = startMain();
        home = main.homeCategoryFragment;
        view = home.getBinding();
        // Both lists load asynchronously; 30 is the first page of comics and 6 the tags, "all"
        // included.
        waitFor(() -> home.comicAdapter.getItemCount() == 30 && home.categoryAdapter.getItemCount() == 6);
        settle();
    }

    @Test
    public void tagsFromTheServerFilterTheGridAndTheSummary() {
        String all = main.getString(R.string.details_tag_all);
        String hot = main.getString(R.string.homepage_tag_hot);
        assertEquals(Arrays.asList(all, "Romance", "Action", "Comedy", "Fantasy", "Mystery"),
                shownTitles(view.firstList));
        // With no tag chosen, the summary holds only the sort tag, hot.
        assertEquals(hot, view.titleText.getText().toString());

        tapItem(view.firstList, 1);
        // Romance narrows the grid to 8 comics.
        waitFor(() -> home.comicAdapter.getItemCount() == 8);
        settle();
        assertEquals("Rain on Tuesday", shownTitles(view.recyclerView).get(0));
        // The chosen tag, two spaces, then the sort tag.
        assertEquals("Romance  " + hot, view.titleText.getText().toString());

        // The other rows sit in the section that the arrow row opens.
        view.secondSection.performClick();
        settle();
        // Index 2 of the second row (adult) leaves 3 comics; index 2 of the third row (completed)
        // then leaves 1.
        tapItem(view.secondList, 2);
        waitFor(() -> home.comicAdapter.getItemCount() == 3);
        tapItem(view.thirdList, 2);
        waitFor(() -> home.comicAdapter.getItemCount() == 1);
        settle();
        assertEquals(Arrays.asList("Moonlit Promise"), shownTitles(view.recyclerView));
        assertEquals(String.join("  ", "Romance", main.getString(R.string.category_age_adult),
                main.getString(R.string.book_status_completed), hot), view.titleText.getText().toString());

        // Ongoing, then sorted by newest: a row's tag maps to the server's own filter value.
        tapItem(view.thirdList, 1);
        // The first title is waited for as well as the count, so the grid is known to show the
        // ongoing result.
        waitFor(() -> home.comicAdapter.getItemCount() == 2
                && home.comicAdapter.items.get(0).getTitle().equals("Always Autumn"));
        tapItem(view.fourthList, 1);
        // Sorting by newest only reorders the same two comics, so the count stays 2 and the first
        // title is what changes.
        waitFor(() -> home.comicAdapter.items.get(0).getTitle().equals("Summer Between Us"));
        settle();
        assertEquals(Arrays.asList("Summer Between Us", "Always Autumn"), shownTitles(view.recyclerView));
        assertEquals(String.join("  ", "Romance", main.getString(R.string.category_age_adult),
                main.getString(R.string.book_status_ongoing), main.getString(R.string.homepage_tag_new)), view.titleText.getText().toString());
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownRefreshes() {
        // A long upward drag reaches the end of the grid and loads the next page: 30 + 10 = 40,
        // and page becomes 2.
        drag(view.recyclerView, -6000);
        waitFor(() -> home.comicAdapter.getItemCount() == 40);
        assertEquals(2, home.page);

        view.recyclerView.scrollToPosition(0);
        settle();
        // Back at the top, a downward drag refreshes to page 1 with its 30 comics.
        drag(view.recyclerView, 800);
        waitFor(() -> home.comicAdapter.getItemCount() == 30);
        assertEquals(1, home.page);
    }

    @Test
    public void tappingAComicOpensItsDetailsWhichRecordTheHistory() {
        tapItem(view.recyclerView, 1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // Position 1 of the grid is comic 1027.
        assertEquals("1027", opened.getStringExtra("id"));

        ComicDetailsActivity details = start(Robolectric.buildActivity(ComicDetailsActivity.class, opened));
        ComicDetailBinding binding = (ComicDetailBinding) details.getBinding();
        waitFor(() -> binding.titleText.getText().length() > 0);
        assertEquals("Neon Samurai", binding.titleText.getText().toString());
        // Opening the details writes one history row with the comic's id, title and a cover ending
        // in its id.
        List<DtoComicHistory> history = DaoHolder.daoSession.getDtoComicHistoryDao().loadAll();
        assertEquals(1, history.size());
        assertEquals("1027", history.get(0).getComicId());
        assertEquals("Neon Samurai", history.get(0).getTitle());
        assertTrue(history.get(0).getCover().endsWith("1027.jpg"));
    }

    /** Opens the comic at position of the grid and taps its follow button; answers the toast shown. */
    private String follow(int position) {
        tapItem(view.recyclerView, position);
        ComicDetailsActivity details = start(Robolectric.buildActivity(ComicDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()));
        // Reset so the wait below sees only the toast from this follow tap.
        ShadowToast.reset();
        ((ComicDetailBinding) details.getBinding()).followButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // Finished so that the next follow starts from MainActivity and its next started intent.
        details.finish();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void followRefusesAGuestAndFillsANewUsersCollectionOnTheShelf() {
        // A guest is refused; after logging in, the same comic is added.
        assertEquals("please log in first", follow(0));
        logIn("13600136000");
        assertEquals("added to the collection", follow(0));
        assertEquals("added to the collection", follow(1));
        // Following the same comic a second time is refused.
        assertEquals("already in the collection", follow(1));

        tapTab(main, 2);
        CollectionFragment collection = main.shelfFragment.collectionFragment;
        waitFor(() -> collection.adapter.getItemCount() == 2);
        settle();
        // The shelf's collection lists the two followed comics, those at grid positions 0 and 1.
        assertEquals(Arrays.asList("Crown of Ashes", "Neon Samurai"), shownTitles(collection.mBinding.rv));
    }
}
