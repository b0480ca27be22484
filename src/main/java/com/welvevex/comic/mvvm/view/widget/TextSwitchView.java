/*
 * A TextSwitcher that cycles through a list of strings, sliding each new line up from 100 pixels
 * below while it fades in, as the old line slides up and fades out. setData stores the list,
 * resets index to -1 and calls startTimer. The timer's task posts message 1 to handler, which
 * advances index with nextIndex and calls setText. Text colour and size come from the tsv_
 * attributes and are applied to both child TextViews that makeView builds. The timer keeps running
 * until stopTimer is called, and startTimer is the only caller of stopTimer in this class.
 */
package com.welvevex.comic.mvvm.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.welvevex.comic.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import androidx.core.content.ContextCompat;

public final class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public final Context context;
    public TextView textView;
    public Timer timer;
    public TimerTask timerTask;
    public int index = -1;
    public List<String> data;
    public int textColor;
    public float size;

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setForegroundGravity(Gravity.CENTER);
        setFactory(this);

        // Offsets are absolute pixels: the incoming line moves from y=100 to 0 and the outgoing
        // one from 0 to -100, so text scrolls upward.
        final TranslateAnimation inTranslate = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 100, Animation.ABSOLUTE, 0);
        final TranslateAnimation outTranslate = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -100);
        final AlphaAnimation inAlpha = new AlphaAnimation(0, 1);
        final AlphaAnimation outAlpha = new AlphaAnimation(1, 0);

        // With true, the translate and alpha animations share one interpolator, and setDuration on
        // the set gives both children 2000 ms.
        AnimationSet in = new AnimationSet(true);
        in.addAnimation(inTranslate);
        in.addAnimation(inAlpha);
        in.setDuration(2000);

        AnimationSet out = new AnimationSet(true);
        out.addAnimation(outTranslate);
        out.addAnimation(outAlpha);
        out.setDuration(2000);

        setInAnimation(in);
        setOutAnimation(out);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSwitchView);
        textColor = typedArray.getColor(R.styleable.TextSwitchView_tsv_textColor, ContextCompat.getColor(context, R.color.text_1));
        // getDimension returns pixels, so the fallback 12f means 12 px, because it is applied with
        // COMPLEX_UNIT_PX below and not as the 12 dip that makeView sets.
        size = typedArray.getDimension(R.styleable.TextSwitchView_tsv_textSize, 12f);
        typedArray.recycle();
        // This has to come after setFactory, which makes the two lines that the switcher
        // alternates: textView holds the second, child 0 is the first. Both get these values.
        getTextView().setTextColor(textColor);
        getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        ((TextView) getChildAt(0)).setTextColor(textColor);
        ((TextView) getChildAt(0)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public View makeView() {
        // ViewSwitcher.setFactory calls this once per child, so textView is overwritten and ends
        // up holding the last view made. The colour and size set here are defaults that the
        // constructor then replaces.
        textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_2));
        textView.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        getTextView().setLayoutParams(params);

        return getTextView();
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // An empty list has no entry to show: nextIndex would still return 0.
                if (TextSwitchView.this.data != null && !data.isEmpty()) {
                    // With three entries the index goes -1 → 0 → 1 → 2 → 0, so each tick shows the
                    // next string.
                    index = nextIndex();

                    setText(data.get(index));
                }
            }
        }
    };


    public final TextView getTextView() {
        return textView;
    }

    public final void setData(List<String> data) {
        this.data = data;
        // Resetting to -1 makes the first tick show entry 0, and that tick fires at once because
        // the timer starts with no delay.
        index = -1;
        startTimer();
    }

    public final void setTextView(TextView textView) {
        this.textView = textView;
    }

    // index after the current one, wrapping back to the start of the list
    public final int nextIndex() {
        int next = index + 1;
        if (data != null) {
            // Subtracting the size once is enough because index stays between -1 and size-1. With
            // three entries and index 2, next becomes 3, which is greater than 2, so it wraps to
            // 0. When data is null, index+1 is returned unchanged.
            if (next > data.size() - 1) {
                next -= data.size();
            }
        }
        return next;
    }

    /**
     * Sends message 1 to handler at once and then every 3000 ms, so a line shows for a second
     * after its 2000 ms animation. Any earlier timer is stopped first.
     */
    public final void startTimer() {
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's background thread, so it only posts a message
                // and leaves the view change to handler.
                handler.sendEmptyMessage(1);
            }
        };
        timer.schedule(timerTask, 0, 3000);
    }

    public final void stopTimer() {
        // A cancelled Timer cannot be scheduled again, so both references are dropped and
        // startTimer builds new ones. timerTask is non-null whenever timer is, because startTimer
        // sets both.
        if (timer != null) {
            timer.purge();
            timer.cancel();

            timerTask.cancel();
            timerTask = null;
        }
        timer = null;
    }
}
