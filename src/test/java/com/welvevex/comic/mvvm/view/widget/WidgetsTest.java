/*
 * Puts each widget of the package into a fresh activity's FrameLayout and checks it by its
 * drawing, layout, timing or attributes. place measures and lays out the content at a fixed 300 x
 * 400 px, so sizes come out as exact numbers. idleFor moves the main looper's clock. Recorder is a
 * Canvas that logs lines, texts and bitmap matrices so that drawing can be compared as strings.
 * Tests that rely on timers, animations or frames move time on explicitly.
 */
package com.welvevex.comic.mvvm.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.model.bean.ChapterList;
import com.welvevex.comic.mvvm.view.widget.player.MPVV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.reader.adapter.ChapterAdapter;
import testing.AppTest;

/** The widgets of com.welvevex.comic.mvvm.view.widget, each in an activity as a layout places it. */
public class WidgetsTest extends AppTest {
    private AppCompatActivity activity;
    private FrameLayout content;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        content = new FrameLayout(activity);
        activity.setContentView(content);
    }

    /** Adds the view at the given size (-2: wrap) and lays the content out at 300 x 400 px. */
    private <V extends View> V place(V view, int width, int height) {
        content.addView(view, new FrameLayout.LayoutParams(width, height));
        content.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 300, 400);
        return view;
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int color(int res) {
        return ContextCompat.getColor(activity, res);
    }

    /** A canvas that notes each line, text and bitmap matrix with the paint colour of that moment. */
    static final class Recorder extends Canvas {
        /**
         * Each entry holds the paint colour in hex at the moment of the call, so one paint reused
         * with changing colours still records each colour.
         */
        final List<String> calls = new ArrayList<>();
        final List<Matrix> matrices = new ArrayList<>();

        @Override
        public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
            calls.add("line " + x0 + ".." + x1 + " " + Integer.toHexString(paint.getColor()));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            calls.add("text " + text + " " + Integer.toHexString(paint.getColor()));
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
            // Copied, so a matrix the view reuses and changes after the call cannot alter what was
            // recorded.
            matrices.add(new Matrix(matrix));
        }
    }

    @Test
    public void percentViewDrawsTrackBarAndPercentInTheirColours() {
        PercentView view = place(new PercentView(activity, Robolectric.buildAttributeSet().build()), 300, -2);
        // The expected line ends sit half a stroke in from each edge.
        float half = view.strokeWidth / 2f;
        // With wrap height, the view is exactly as tall as its stroke.
        assertEquals(view.strokeWidth, view.getMeasuredHeight());
        String track = Integer.toHexString(color(R.color.percent_track));
        String bar = Integer.toHexString(color(R.color.main_color));

        view.setPosition(40);
        Recorder canvas = new Recorder();
        view.draw(canvas);
        // At 40 the bar ends at 40% of 300, which is 120 px, inset by half a stroke; the percent
        // text follows in the track colour.
        assertEquals(Arrays.asList("line " + half + ".." + (300 - half) + " " + track,
                "line " + half + ".." + (120 - half) + " " + bar,
                "text 40% " + track), canvas.calls);

        view.setPosition(0);
        canvas = new Recorder();
        view.draw(canvas);
        // At 0 only the track line is drawn: no bar and no text.
        assertEquals(1, canvas.calls.size());
    }

    @Test
    public void spaceRecyclerViewPutsItsSpacingBetweenItems() {
        SpaceRecyclerView view = new SpaceRecyclerView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.spacing, "12px").build());
        view.setLayoutManager(new LinearLayoutManager(activity));
        // The catalogue's rows, 48 px high each.
        ChapterAdapter adapter = new ChapterAdapter(activity);
        adapter.setData(Arrays.asList(new ChapterList(), new ChapterList(), new ChapterList()));
        view.setAdapter(adapter);
        place(view, -1, -1);
        assertEquals(0, view.getChildAt(0).getTop());
        // Rows are 48 px high, so with 12 px between them the tops are 0, 48 + 12 = 60 and 120.
        assertEquals(60, view.getChildAt(1).getTop());
        assertEquals(120, view.getChildAt(2).getTop());
    }

    /** Whether a line of the switcher holds text (Robolectric's ViewAnimator keeps its own index). */
    private static boolean shows(TextSwitchView view, String text) {
        // Either child may hold the text, since which one is current is not read from the view.
        return text.contentEquals(((TextView) view.getChildAt(0)).getText())
                || text.contentEquals(((TextView) view.getChildAt(1)).getText());
    }

    @Test
    public void textSwitchViewCyclesItsTextsUntilStopped() {
        TextSwitchView view = place(new TextSwitchView(activity, Robolectric.buildAttributeSet().build()), -1, 40);
        view.setData(Arrays.asList("first", "second"));
        // Both texts appear in turn, so the timer is ticking.
        waitFor(() -> shows(view, "first"));
        waitFor(() -> shows(view, "second"));

        Timer timer = view.timer;
        view.stopTimer();
        // A cancelled timer takes no more tasks: nothing will send message 1 again.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void textSwitchViewStartsAShorterNewListFromItsFirstEntry() {
        TextSwitchView view = place(new TextSwitchView(activity, Robolectric.buildAttributeSet().build()), -1, 40);
        view.setData(Arrays.asList("a", "b", "c"));
        waitFor(() -> shows(view, "b"));
        waitFor(() -> shows(view, "c"));
        view.setData(Arrays.asList("x", "y"));
        // After switching to two items, the first one shown must be x, not y: the new list starts
        // from its first entry rather than going on from c.
        waitFor(() -> shows(view, "x") || shows(view, "y"));
        assertFalse(shows(view, "y"));
        waitFor(() -> shows(view, "y"));
        // Stopped so the timer does not keep running past the test.
        view.stopTimer();
    }

    @Test
    public void textSwitchViewStylesBothLinesAndSkipsTicksOfAnEmptyList() {
        TextSwitchView view = place(new TextSwitchView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tsv_textColor, "#ff112233")
                .addAttribute(R.attr.tsv_textSize, "18px").build()), -1, 40);
        for (int i = 0; i < 2; i++) {
            // Both children take the colour and the pixel size from the attributes.
            assertEquals(0xff112233, ((TextView) view.getChildAt(i)).getCurrentTextColor());
            assertEquals(18f, ((TextView) view.getChildAt(i)).getTextSize(), 0f);
        }

        view.setData(new ArrayList<>());
        // A tick, as the timer sends it.
        view.handler.sendEmptyMessage(1);
        idleFor(10);
        view.stopTimer();
        // With an empty list the tick must not move index, which stays -1.
        assertEquals(-1, view.index);
    }

    @Test
    public void openBookViewOpensToFillTheViewAndATapClosesIt() {
        // The view is taken from the main activity layout, so it gets the size and place that
        // layout gives it.
        View main = LayoutInflater.from(activity).inflate(R.layout.activity_main, content, false);
        OpenBookView view = main.findViewById(R.id.open_book_tab);
        view.setVisibility(View.VISIBLE);
        place(main, -1, -1);
        boolean[] opened = {false};
        view.setOnOpenListener(() -> opened[0] = true);

        // Starts opening from a 60 x 80 bitmap; 700 ms of looper time lets the opening run to its
        // end.
        view.startOpen(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888), 40, 100);
        idleFor(700);
        assertTrue(opened[0]);
        // Fully open means the angle has reached -180 degrees.
        assertEquals(-180f, view.angle, 0f);
        // The black cover, scaled about the pivot, now starts at the corner and covers the view.
        Recorder canvas = new Recorder();
        view.draw(canvas);
        RectF cover = new RectF(0, 0, 60, 80);
        // Mapping the bitmap's 60 x 80 bounds through the first recorded matrix must give the
        // whole 300 x 400 view, a scale of 5 on both axes.
        canvas.matrices.get(0).mapRect(cover);
        assertEquals(new RectF(0, 0, 300, 400), cover);

        long now = SystemClock.uptimeMillis();
        // A down event at (150, 150) starts the close; after another 700 ms the view is closed and
        // its angle back at 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 150, 0));
        idleFor(700);
        assertFalse(view.isOpened);
        assertEquals(0f, view.angle, 0f);
    }

    @Test
    public void shakeViewWobblesWhileDraggedAndStopsWhenLetGo() {
        ShakeView view = place(new ShakeView(activity, Robolectric.buildAttributeSet().build()), 100, 100);
        // Frames come on the clock, so the endless swinging doesn't run all at once.
        ShadowChoreographer.setPaused(true);
        view.setDrag(true);
        float min = 0;
        float max = 0;
        // 150 frames of 16 ms give about 2.4 s of swinging, and within it the rotation must pass
        // 25 degrees both ways.
        for (int i = 0; i < 150; i++) {
            idleFor(16);
            min = Math.min(min, view.getRotation());
            max = Math.max(max, view.getRotation());
        }
        assertTrue(min + " " + max, min < -25 && max > 25);

        // Once released, the rotation stays frozen at its last value for the next two seconds.
        view.setDrag(false);
        float rotation = view.getRotation();
        idleFor(2000);
        assertEquals(rotation, view.getRotation(), 0f);
    }

    @Test
    public void vipIconViewShowsIconTipAndTitleFromItsAttributes() {
        VipIconView view = new VipIconView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.vipIcon, "@mipmap/ic_vip_success")
                .addAttribute(R.attr.vipTip, "New")
                .addAttribute(R.attr.vipTitle, "Daily gift")
                .build());
        // The drawable's resource id is read through its shadow.
        assertEquals(R.mipmap.ic_vip_success,
                shadowOf(((android.widget.ImageView) view.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("New", ((TextView) view.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("Daily gift", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void shadowLayoutPadsTheSidesItsAttributesNameAndDrawsItsShadow() {
        ShadowLayout view = place(new ShadowLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sl_shadowLimit, "8px")
                .addAttribute(R.attr.sl_dx, "-4px")
                .addAttribute(R.attr.sl_dy, "2px")
                .addAttribute(R.attr.sl_leftShow, "false")
                .addAttribute(R.attr.sl_topShow, "false")
                .build()), 200, 100);
        // Left and top are hidden, so they get no padding; with a limit of 8, dx of -4 and dy of
        // 2, the right padding comes to 12 and the bottom to 10.
        assertEquals(Arrays.asList(0, 0, 12, 10), Arrays.asList(view.getPaddingLeft(),
                view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
        assertEquals(color(R.color.shadow_default), view.shadowColor);
        Bitmap shadow = ((BitmapDrawable) view.getBackground()).getBitmap();
        // The shadow bitmap set as the background matches the view's 200 x 100 size.
        assertEquals(Arrays.asList(200, 100), Arrays.asList(shadow.getWidth(), shadow.getHeight()));
    }

    @Test
    public void mpvvPlaysItsUrlPausesResumesAndReportsProgress() {
        String url = "http://127.0.0.1/video.mp4";
        // Registers 60 s of media for the URL so the shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        View item = LayoutInflater.from(activity).inflate(R.layout.player_item, content, false);
        MPVV player = place(item, -1, -1).findViewById(R.id.video);
        List<String> events = new ArrayList<>();
        player.setOnPlayListener(new MPVV.OnPlayListener() {
            public void onPrepare() { events.add("prepare"); }
            public void onStart() { events.add("start"); }
            public void onPause() { events.add("pause"); }
            public void onStop() { events.add("stop"); }
            public void onRelease() { events.add("release"); }
        });
        List<Integer> progress = new ArrayList<>();
        player.setOnProgressListener(progress::add);

        player.setUrl(url);
        // Robolectric's TextureView gets no surface, so hand it one as the framework would.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 300, 400);
        // After 2.1 s the player has prepared and started, and two progress values have arrived,
        // the second larger than the first.
        idleFor(2100);
        MediaPlayer media = player.mediaPlayer;
        assertEquals(DataSource.toDataSource(url), shadowOf(media).getDataSource());
        assertEquals(Arrays.asList("prepare", "start"), events);
        assertTrue(media.isPlaying());
        assertTrue(keepsScreenOn());
        assertEquals(2, progress.size());
        assertTrue(progress.get(1) > progress.get(0));

        player.pause();
        // While paused, 2 s pass with no further progress report and the screen-on flag cleared.
        idleFor(2000);
        assertFalse(media.isPlaying());
        assertFalse(keepsScreenOn());
        assertEquals(2, progress.size());

        player.start();
        assertTrue(media.isPlaying());
        assertTrue(keepsScreenOn());
        // The listener saw a second start but no second prepare.
        assertEquals(Arrays.asList("prepare", "start", "pause", "start"), events);
    }

    private boolean keepsScreenOn() {
        // Tests FLAG_KEEP_SCREEN_ON in the activity window's attribute flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }
}
