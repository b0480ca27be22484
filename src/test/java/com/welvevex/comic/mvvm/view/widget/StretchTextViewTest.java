/*
 * Inflates the comment row layout in a plain activity and drives its StretchTextView with native
 * graphics, so text measuring is real. Long text collapses to three lines ending in the suffix,
 * which a span colours. A click expands it to the full text and a second click restores the
 * collapsed text. Short text stays whole and is not expandable.
 */
package com.welvevex.comic.mvvm.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welvevex.comic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTest;

/** StretchTextView in the comment row it is made for; real text measuring decides the lines. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StretchTextViewTest extends AppTest {

    @Test
    public void longTextCollapsesWithItsSuffixAndClicksExpandAndCollapseIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View item = activity.getLayoutInflater().inflate(R.layout.item_avatar, null, false);
        activity.setContentView(item);
        StretchTextView view = item.findViewById(R.id.tv_content);
        // Twelve repeats of the sentence, trimmed, overflow the three lines at the row's width.
        String content = "A long comment that runs on and on. ".repeat(12).trim();

        view.setContent(content);
        // The collapsed text only appears once the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        String collapsed = view.getText().toString();
        assertTrue(collapsed, view.expandable && collapsed.endsWith("...全文"));
        assertEquals(3, view.getLineCount());
        ForegroundColorSpan[] spans = ((Spanned) view.getText()).getSpans(0, collapsed.length(), ForegroundColorSpan.class);
        // The first foreground span carries the expand colour.
        assertEquals(ContextCompat.getColor(activity, R.color.text_expand), spans[0].getForegroundColor());

        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(content, view.getText().toString());
        view.performClick();
        // Collapsing back is read at once, with no idle, and must match the first collapsed text
        // exactly.
        assertEquals(collapsed, view.getText().toString());

        // Text within the lines is shown whole, and a click leaves it.
        view.setContent("Short.");
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // Short text is not expandable, so the click leaves it unchanged.
        assertFalse(view.expandable);
        assertEquals("Short.", view.getText().toString());
    }
}
