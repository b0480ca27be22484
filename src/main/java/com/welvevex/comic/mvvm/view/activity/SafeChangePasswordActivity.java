/*
 * Drives a password-change screen that needs a verification code sent to a mobile number taken
 * from the launching intent. initView reads that number and obtains two view models. initListener
 * wires text watchers that keep two validity flags, and updateFinishButton enables the finish
 * button only when both hold. The resend button asks the verify view model for a code and starts a
 * countdown. The finish button submits the new password and code once, guarded by isSubmitting
 * until onChangePasswordResult or onError clears it, and inflateBinding binds the layout by hand,
 * failing fast if a required view is absent.
 */
package com.welvevex.comic.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.bean.Bean;
import com.welvevex.comic.R;

import org.greenrobot.eventbus.EventBus;

import core.base.common.activity.BaseActivity;
import core.base.common.activity.ViewModelLoader;
import core.base.event.BusEvent;
import core.app.comic.databinding.ActivitySafeChangePasswordBinding;
import app.data.DataBus;
import app.client.feature.mvvm.contract.VerifyViewModel;
import core.app.comic.mvvm.contract.SafeChangePasswordViewModelContract;
import core.app.comic.mvvm.contract.SafeChangeView;
import app.comic.main.mvvm.util.common.ToastUtils;
import app.comic.reader.mvvm.view.util.StringUtils;
import app.module.main.mvvm.util.timer.ResendCountDownTimer;
import core.app.comic.mvvm.viewmodel.SafeChangePasswordViewModel;
import app.chapter.VerifyCodeViewModel;

public final class SafeChangePasswordActivity extends BaseActivity implements SafeChangeView,
        View.OnClickListener {

    public static final int REQUEST_CODE_NONE = 0;

    /**
     * Countdown length for the resend timer in milliseconds: 60000 ms is one minute.
     */
    public final long COUNTDOWN_DURATION = 60000;

    /**
     * Set from the intent extra "mobile". It stays null when the intent has no extras, and resend
     * then skips the send call.
     */
    public String mobile;

    public VerifyViewModel verifyViewModel;

    public CountDownTimer countDownTimer;

    public SafeChangePasswordViewModelContract safeChangePasswordViewModel;

    /**
     * Both flags start false, so updateFinishButton keeps finish disabled until both watchers have
     * passed.
     */
    public boolean codeValid = false;
    public boolean passwordValid = false;

    /**
     * Blocks a second changePassword call while one is pending. onChangePasswordResult and onError
     * clear it.
     */
    public boolean isSubmitting = false;

    @Override
    public void initView() {
        // Push the header below the status bar.
        View fl = ((ActivitySafeChangePasswordBinding) getBinding()).fl;
        // Looks up the platform's status bar height dimension. An identifier of 0 means it was not
        // found.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        fl.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setStatusBarTransparent(true);
        // Writes the mobile number into tvMobile, so it relies on the binding already being
        // available here.
        getIntentData();
        initViewModels();
    }

    @Override
    public void initListener() {

        ((ActivitySafeChangePasswordBinding) getBinding()).ivBack.setOnClickListener(this);

        ((ActivitySafeChangePasswordBinding) getBinding()).etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A code counts as valid at four or more characters: "123" leaves the flag false
                // and "1234" sets it true.
                codeValid = (s.toString().length() >= 4);
                updateFinishButton();
            }
        });

        ((ActivitySafeChangePasswordBinding) getBinding()).etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six characters is the minimum password length, so "abc12" keeps the button
                // disabled.
                passwordValid = (s.toString().length() >= 6);

                // The clear icon shows only while the field has text. Tapping it empties the
                // field, which runs this watcher again and hides the icon.
                if (s.toString().length() > 0) {
                    ((ActivitySafeChangePasswordBinding) getBinding()).ivPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    ((ActivitySafeChangePasswordBinding) getBinding()).ivPasswordClear.setVisibility(View.GONE);
                }
                updateFinishButton();
            }
        });

        ((ActivitySafeChangePasswordBinding) getBinding()).tvResend.setOnClickListener(this);

        ((ActivitySafeChangePasswordBinding) getBinding()).ivPasswordClear.setOnClickListener(this);

        ((ActivitySafeChangePasswordBinding) getBinding()).tvFinish.setOnClickListener(this);
    }

    /**
     * Recomputes the finish button's look and enabled state from both flags. It runs after every
     * edit of either field.
     */
    private void updateFinishButton() {
        if (codeValid && passwordValid) {
            ((ActivitySafeChangePasswordBinding) getBinding()).tvFinish.setBackgroundResource(R.drawable.btn_finish_enabled);
            ((ActivitySafeChangePasswordBinding) getBinding()).tvFinish.setTextColor(ContextCompat.getColor(this, R.color.text_color));
            ((ActivitySafeChangePasswordBinding) getBinding()).tvFinish.setEnabled(true);
        } else {
            ((ActivitySafeChangePasswordBinding) getBinding()).tvFinish.setBackgroundResource(R.drawable.btn_finish_gray);
            ((ActivitySafeChangePasswordBinding) getBinding()).tvFinish.setTextColor(ContextCompat.getColor(this, R.color.app_text_30));
            ((ActivitySafeChangePasswordBinding) getBinding()).tvFinish.setEnabled(false);
        }
    }

    @Override
    public void onClick(View viewEvent) {
        int vId = viewEvent.getId();
        if (vId == R.id.iv_back) {
            finish();
        } else if (vId == R.id.tv_resend) {
            String mobileNumber = mobile;
            if (mobileNumber != null) {
                // Sends only when a mobile number was supplied. The countdown below starts either
                // way.
                verifyViewModel.sendVerifyCode(mobileNumber, 4);
            }
            long duration = COUNTDOWN_DURATION;
            if (duration == COUNTDOWN_DURATION) {
                // Stores the number and send time in the static DataBus fields. String.valueOf
                // stores the text "null" when mobile is null.
                DataBus.savedMobile = String.valueOf(mobile);
                DataBus.lastSendTime = System.currentTimeMillis();
            }
            // Replaces any earlier timer reference, and onDestroy cancels only the one held here.
            countDownTimer = new ResendCountDownTimer(this, duration, duration, 1000L);
            ((ActivitySafeChangePasswordBinding) getBinding()).tvResend.setEnabled(false);
            ((ActivitySafeChangePasswordBinding) getBinding()).tvResend.setTextColor(ContextCompat.getColor(this, R.color.app_text_30));
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        } else if (vId == R.id.iv_password_clear) {
            ((ActivitySafeChangePasswordBinding) getBinding()).etPassword.setText("");
        } else if (vId == R.id.tv_finish) {
            // Ignores taps while an earlier submission is still awaiting a result. Both fields are
            // read at the moment of the click.
            if (!isSubmitting) {
                safeChangePasswordViewModel.changePassword(
                        ((ActivitySafeChangePasswordBinding) getBinding()).etPassword.getText().toString(),
                        ((ActivitySafeChangePasswordBinding) getBinding()).etVerifyCode.getText().toString()
                );
                isSubmitting = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it does not keep ticking after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void getIntentData() {
        Intent data = getIntent();
        // getExtras returns null when the intent carries no extras, leaving mobile null and
        // tvMobile unchanged.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            ((ActivitySafeChangePasswordBinding) getBinding()).tvMobile.setText(mobile);
        }
    }

    private void initViewModels() {
        // Both are fetched through ViewModelLoader for this activity. The verify model is held
        // through its VerifyViewModel type.
        verifyViewModel = ViewModelLoader.get(this, VerifyCodeViewModel.class);
        safeChangePasswordViewModel = ViewModelLoader.get(this, SafeChangePasswordViewModel.class);
    }

    @Override
    public void onResult(Bean<Object> bean) {
        // Only a code of 200 shows the confirmation toast; other codes are silent here.
        if (200 == bean.getCode()) {
            String text = getString(R.string.code_sent);
            ToastUtils.show(this, text != null ? StringUtils.orDefault(text, "") : "");
        }
    }

    @Override
    public void onChangePasswordResult(Bean<Object> bean) {
        // Cleared first so that a failed change lets the user submit again.
        isSubmitting = false;
        if (bean.getCode() == 200) {
            String text = getString(R.string.password_changed);
            ToastUtils.show(this, text != null ? StringUtils.orDefault(text, "") : "");

            // On success, posts an event with code 116 and no payload on the default EventBus,
            // then closes the screen.
            BusEvent<Object> event = new BusEvent<>(116, null);
            EventBus.getDefault().post(event);
            finish();
        } else {
            // Any non-200 result shows the returned message and keeps the screen open.
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only re-enables submission; no message is shown.
        isSubmitting = false;
    }

    @Override
    public ViewBinding inflateBinding() {
        // Inflates without a parent. The root must be a ConstraintLayout, or the cast below throws
        // ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_safe_change_password, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.et_password;
        // Views are checked in a fixed order, and missingId is advanced before each lookup, so the
        // exception names the first absent view. For example, if et_password is found but
        // et_verify_code is not, the message ends with et_verify_code's resource name.
        EditText etPassword = (EditText) view.findViewById(R.id.et_password);
        if (etPassword != null) {
            missingId = R.id.et_verify_code;
            EditText etVerifyCode = (EditText) view.findViewById(R.id.et_verify_code);
            if (etVerifyCode != null) {
                missingId = R.id.fl;
                FrameLayout fl = (FrameLayout) view.findViewById(R.id.fl);
                if (fl != null) {
                    missingId = R.id.iv_back;
                    ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
                    if (ivBack != null) {
                        missingId = R.id.iv_password_clear;
                        ImageView ivPasswordClear = (ImageView) view.findViewById(R.id.iv_password_clear);
                        if (ivPasswordClear != null) {
                            missingId = R.id.tv_finish;
                            TextView tvFinish = (TextView) view.findViewById(R.id.tv_finish);
                            if (tvFinish != null) {
                                missingId = R.id.tv_mobile;
                                TextView tvMobile = (TextView) view.findViewById(R.id.tv_mobile);
                                if (tvMobile != null) {
                                    missingId = R.id.tv_resend;
                                    TextView tvResend = (TextView) view.findViewById(R.id.tv_resend);
                                    if (tvResend != null) {
                                        // The root is passed twice: once as the binding root and
                                        // once as the rootLayout field.
                                        return new ActivitySafeChangePasswordBinding((ConstraintLayout) view, rootLayout,
                                                etPassword, etVerifyCode, fl, ivBack, ivPasswordClear, tvFinish,
                                                tvMobile, tvResend);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package, type and entry form used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
