package app.module.main.mvvm.util.timer;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvevex.comic.R;

import app.comic.reader.mvvm.view.util.StringUtils;

/**
 * Countdown on a screen's resend button (the view with id tv_resend): while it runs the button
 * shows the seconds left, rounded up; at the end it is enabled again and shows the retry text.
 */
public class ResendCountDownTimer extends CountDownTimer {
    private final Activity activity;

    /**
     * millisInFuture is what is left to count; total is the full length of a countdown, more than
     * millisInFuture only when a countdown is resumed.
     */
    public ResendCountDownTimer(Activity activity, long millisInFuture, long total, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up so the label never reads 0s: 60000 and 59999 ms left show "60s", 999 ms
        // shows "1s".
        TextView resend = activity.findViewById(R.id.tv_resend);
        resend.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        TextView resend = activity.findViewById(R.id.tv_resend);
        resend.setEnabled(true);
        resend.setText(StringUtils.orDefault(activity.getString(R.string.tap_retry), ""));
        resend.setTextColor(ContextCompat.getColor(activity, R.color.app_gray_text));
    }
}
