package app.comic.reader.view.widget.helper;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.welvevex.comic.mvvm.view.widget.StretchTextView;

/**
 * Collapses a StretchTextView whose content runs past maxLines: keeps the first maxLines lines,
 * cuts the last one short enough for "..." and the suffix (in suffixColor, followed by
 * suffixImage when set), stores that as ellipsizedText, marks the view expandable and shows it.
 * While the view is expanded, or shows anything but its content, nothing changes.
 */
public final class StretchPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public static final String ELLIPSIS = "...";

    public final StretchTextView view;

    public StretchPreDrawListener(StretchTextView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        String content = view.content;
        Layout layout = view.getLayout();
        if (content == null || layout == null || view.expanded || !content.contentEquals(view.getText())) {
            return true;
        }
        int maxLines = view.maxLines;
        if (maxLines <= 0 || layout.getLineCount() <= maxLines) {
            view.expandable = false;
            return true;
        }

        Drawable image = null;
        if (view.suffixImage != 0) {
            image = ContextCompat.getDrawable(view.getContext(), view.suffixImage);
            if (image != null) {
                image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
            }
        }
        String suffix = view.suffix != null ? view.suffix : "";
        float tailWidth = view.textPaint.measureText(ELLIPSIS + suffix) + (image != null ? image.getBounds().width() : 0);

        int lastStart = layout.getLineStart(maxLines - 1);
        int lastEnd = layout.getLineEnd(maxLines - 1);
        String lastLine = content.substring(lastStart, lastEnd).replace("\n", "");
        String kept = view.trimToWidth(lastLine, Math.max(0f, layout.getWidth() - tailWidth));

        String head = content.substring(0, lastStart) + kept + ELLIPSIS;
        String text = head + suffix + (image != null ? " " : "");
        SpannableString ellipsized = new SpannableString(text);
        if (!suffix.isEmpty()) {
            ellipsized.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), view.suffixColor)),
                    head.length(), head.length() + suffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (image != null) {
            ellipsized.setSpan(new ImageSpan(image), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.ellipsizedText = ellipsized;
        view.expandable = true;
        view.setText(ellipsized);
        // The text just changed; this frame is skipped and the next one draws the collapsed text.
        return false;
    }
}
