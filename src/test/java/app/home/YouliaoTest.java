/*
 * Checks the video tab first for a non-VIP user and then for a VIP user. On the non-VIP path the
 * test waits for the fragment's popup, follows its confirm button to SpecialEventActivity and
 * reopens the popup by tapping the cover view. After the test server marks the user VIP, a fresh
 * startMain loads the twelve-item feed, and the player takes the URL of the current item.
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
import com.welvevex.comic.mvvm.view.activity.MainActivity;
import com.welvevex.comic.mvvm.view.activity.SpecialEventActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.home.category.YouliaoFragment;
import app.ui.binding.FragmentYouliaoBinding;

/** The video tab: VIP users get the video list, everyone else the cover and the VIP popup. */
public class YouliaoTest extends HomeScreens {

    @Test
    public void nonVipSeesThePopupToTheVipPageAndVipGetsTheVideos() {
        logIn("13900139000");
        MainActivity main = startMain();
        tapTab(main, 1);
        YouliaoFragment videos = main.youliaoFragment;
        FragmentYouliaoBinding view = (FragmentYouliaoBinding) videos.getBinding();
        // The popup appears asynchronously, so the wait needs adPopup both created and showing;
        // the cover view is visible meanwhile.
        waitFor(() -> videos.adPopup != null && videos.adPopup.isShowing());
        assertEquals(View.VISIBLE, view.view.getVisibility());

        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.tv_sure).performClick();
        settle();
        // getNextStartedActivity returns the intent the confirm tap started; it carries "youLiao"
        // under the "form" key.
        Intent vipPage = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialEventActivity.class.getName(), vipPage.getComponent().getClassName());
        assertEquals("youLiao", vipPage.getStringExtra("form"));
        assertFalse(popup.isShowing());
        // Tapping the cover shows the same Dialog object again, so the popup is reused rather than
        // created anew.
        view.view.performClick();
        assertTrue(popup.isShowing());
        popup.dismiss();

        // The user becomes VIP on the server; the app's next start loads the user and opens the feed.
        server.setVip("13900139000", 2);
        // A second startMain stands for the next launch of the app, which picks up the changed
        // user.
        main = startMain();
        tapTab(main, 1);
        YouliaoFragment feed = main.youliaoFragment;
        view = (FragmentYouliaoBinding) feed.getBinding();
        waitFor(() -> feed.adapter.getItemCount() == 12);
        settle();
        // The feed keeps the server's order.
        for (int i = 0; i < 12; i++) {
            // %02d pads the index, so item 0 maps to 01.mp4 and item 11 to 12.mp4.
            assertEquals(String.format("https://video.standin.invalid/feed/%02d.mp4", i + 1), feed.adapter.items.get(i));
        }
        assertTrue(feed.isVipUser);
        assertEquals(View.GONE, view.view.getVisibility());
        assertTrue(view.rv.getChildCount() > 0);
        // The player holds the URL of the item at currentPosition.
        assertEquals(feed.adapter.items.get(feed.currentPosition), feed.player.url);
    }
}
