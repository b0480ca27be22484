/*
 * Starts the launcher activity through the inherited startMain and checks its bottom bar and tab
 * switching. The bar has three tabs, and the third is titled as the shelf. The category fragment
 * shows first, with thirty comics loaded. A tap on the third tab shows the shelf and hides the
 * category fragment, and a tap on the first tab brings the category back.
 */
package com.welvevex.comic.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.welvevex.comic.R;

import org.junit.Test;

import app.comic.reader.databinding.FragmentHomeCategoryBinding;
import app.home.HomeScreens;
import app.ui.binding.BottomBarBinding;

/**
 * The start: the app's launcher screen against the stand-in server. Run it alone with
 * {@code mvn -B test -Dtest=MainActivityTest}.
 */
public class MainActivityTest extends HomeScreens {

    @Test
    public void startsOnTheCategoryTabAndSwitchesTabs() {
        MainActivity main = startMain();
        BottomBarBinding binding = (BottomBarBinding) main.getBinding();
        // The bar's children are the tabs, so exactly three must be laid out, and index 2 is read
        // as the shelf tab.
        assertEquals(3, binding.bottomBar.getChildCount());
        TextView shelfTitle = binding.bottomBar.getChildAt(2).findViewById(R.id.tv);
        assertEquals(main.getString(R.string.main_tab_shelf), shelfTitle.getText().toString());

        // The first screen: the category tab, its grid filled from the server.
        assertTrue(main.homeCategoryFragment.isVisible());
        // Polls until the grid's adapter holds all 30 items; settle then runs before the first
        // shown title is read from the grid.
        waitFor(() -> main.homeCategoryFragment.comicAdapter.getItemCount() == 30);
        settle();
        FragmentHomeCategoryBinding home = main.homeCategoryFragment.getBinding();
        assertEquals("Crown of Ashes", shownTitles(home.recyclerView).get(0));

        tapTab(main, 2);
        assertTrue(main.shelfFragment.isVisible());
        assertTrue(main.homeCategoryFragment.isHidden());
        // Index 1 was never tapped, so its fragment is checked as never added, not just hidden.
        assertFalse(main.youliaoFragment.isAdded());
        // The tapped tab's title switches to the selected text colour.
        assertEquals(main.getColor(R.color.main_tab_text_selected), shelfTitle.getCurrentTextColor());

        tapTab(main, 0);
        assertTrue(main.homeCategoryFragment.isVisible());
        assertTrue(main.shelfFragment.isHidden());
    }
}
