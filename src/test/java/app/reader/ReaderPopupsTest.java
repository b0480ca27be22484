/*
 * Builds ChapterListPopup and VipSuccessDialog over a bare AppCompatActivity and checks their
 * views through Robolectric shadows. The catalogue test loads 40 chapters, binds a comic, opens at
 * chapter index 25 and drives the jump, locate and sort controls. The dialog test runs both
 * variants and the close button. After each tap the main looper is idled so that posted scrolls
 * and dismissals finish before the checks.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.model.bean.ChapterList;
import com.welvevex.comic.mvvm.model.bean.Comic;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.reader.ui.ChapterListPopup;
import app.reader.ui.VipSuccessDialog;
import testing.AppTest;

/** The reader's chapter catalogue and the VIP-success dialog, shown over an activity. */
public class ReaderPopupsTest extends AppTest {
    private AppCompatActivity activity;

    @Before
    public void host() {
        // setup takes the activity through create, start and resume so popups can be shown over
        // it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including scrolls and dismissals posted by
        // the tapped views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int image(View root, int id) {
        // getCreatedFromResId gives the resource id a drawable was loaded from, so images are
        // compared by id rather than by pixels.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void catalogueShowsCountNameAndEndBadgeAndMovesThroughTheList() {
        ChapterListPopup popup = new ChapterListPopup(activity);
        List<ChapterList> chapters = new ArrayList<>();
        // Ids run from c0 to c39 while titles run from Chapter 1 to Chapter 40, so index i has the
        // title Chapter i+1.
        for (int i = 0; i < 40; i++) {
            ChapterList chapter = new ChapterList();
            chapter.setChapter_id("c" + i);
            chapter.setTitle("Chapter " + (i + 1));
            chapters.add(chapter);
        }
        popup.setChapters(chapters);
        Comic comic = new Comic();
        comic.setTitle("Moonlit Promise");
        comic.setEnd(true);
        popup.bindComic(comic);
        View root = popup.binding.getRoot();
        assertEquals("共40话", text(root, R.id.tv_count));
        assertEquals("Moonlit Promise", text(root, R.id.tv_name));
        // The view with id tv_status is read as an ImageView; the end flag chooses between the end
        // icon and the serial icon.
        assertEquals(R.mipmap.ic_catalog_end, image(root, R.id.tv_status));
        comic.setEnd(false);
        popup.bindComic(comic);
        assertEquals(R.mipmap.ic_catalog_serial, image(root, R.id.tv_status));

        // Opens at the chapter being read, with the jump button shown away from the list's top.
        popup.getAdapter().selectedPosition = popup.indexOfChapter("c25");
        popup.show();
        idle();
        LinearLayoutManager list = popup.layoutManager;
        assertTrue(popup.popup.isShowing());
        assertTrue(list.findFirstVisibleItemPosition() <= 25 && 25 <= list.findLastVisibleItemPosition());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_skip).getVisibility());
        // The selected index 25 holds Chapter 26, so the previous chapter is index 24, titled
        // Chapter 25.
        assertEquals("Chapter 25", popup.getPreviousChapter().getTitle());

        root.findViewById(R.id.iv_skip).performClick();
        idle();
        // The jump scrolls to position 0 and hides the button, since the list is now at its top.
        assertEquals(0, list.findFirstVisibleItemPosition());
        assertEquals(View.GONE, root.findViewById(R.id.iv_skip).getVisibility());

        root.findViewById(R.id.iv_target).performClick();
        idle();
        // The locate button brings row 25 back into view, leaving the list away from its top.
        assertTrue(list.findFirstVisibleItemPosition() > 0 && 25 <= list.findLastVisibleItemPosition());

        // Ascending: the list turns over, and the jump goes to its other end.
        root.findViewById(R.id.ll_sort).performClick();
        assertEquals("升序", text(root, R.id.tv_sort));
        assertEquals(R.mipmap.ic_sort_asc, image(root, R.id.iv_sort));
        root.findViewById(R.id.iv_skip).performClick();
        idle();
        assertEquals(39, list.findLastVisibleItemPosition());
        root.findViewById(R.id.ll_sort).performClick();
        assertEquals("降序", text(root, R.id.tv_sort));
        assertEquals(R.mipmap.ic_sort_desc, image(root, R.id.iv_sort));
        // After sorting twice, the layout manager is not reversed.
        assertFalse(list.getReverseLayout());
    }

    @Test
    public void vipSuccessDialogShowsItsVariantAndCloseDismissesAndTellsTheCallback() {
        // Each row holds the logo, splash image and title string expected for variants 0 and 1, in
        // that order.
        int[][] variants = {
                {R.mipmap.ic_vip_success, R.mipmap.img_vip_success, R.string.vip_success_title},
                {R.mipmap.ic_vip_success_event, R.mipmap.img_vip_success_event, R.string.vip_success_event_title}};
        for (int variant = 0; variant < 2; variant++) {
            VipSuccessDialog dialog = new VipSuccessDialog(activity, variant);
            // A one-element array lets the lambda count calls, because a captured local must be
            // effectively final.
            int[] told = {0};
            dialog.callback = () -> told[0]++;
            dialog.show();
            View root = dialog.binding.getRoot();
            assertEquals(Arrays.asList(variants[variant][0], variants[variant][1], activity.getString(variants[variant][2])),
                    Arrays.asList(image(root, R.id.iv_logo), image(root, R.id.iv_splash), text(root, R.id.tv_title)));
            assertTrue(dialog.popup.isShowing());

            // The positive button closes the dialog; after idling the popup is gone and the
            // callback has run exactly once.
            root.findViewById(R.id.tv_positive).performClick();
            idle();
            assertFalse(dialog.popup.isShowing());
            assertEquals(1, told[0]);
        }
    }
}
