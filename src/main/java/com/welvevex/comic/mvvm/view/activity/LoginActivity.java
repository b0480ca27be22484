package com.welvevex.comic.mvvm.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvevex.comic.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.regex.Pattern;

import app.comic.main.mvvm.util.common.ToastUtils;
import app.data.DataBus;
import app.ui.binding.LoginFormBinding;
import core.base.common.activity.BaseActivity;
import core.base.event.BusEvent;

/**
 * The login form that launchLogin opens: the user types a mobile (the one the last code went to is
 * filled in), the clear icon empties it, and the login button opens the SMS-code screen for a
 * number that passes the app's mobile rule. The form closes once the login succeeds (BusEvent 103).
 */
public final class LoginActivity extends BaseActivity {
    private static final Pattern MOBILE = Pattern.compile("^1[0-9]{10}$");

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        return new LoginFormBinding((ConstraintLayout) view,
                view.findViewById(R.id.input_area),
                view.findViewById(R.id.input_field),
                view.findViewById(R.id.input_layout),
                view.findViewById(R.id.icon_image),
                view.findViewById(R.id.clear_image),
                view.findViewById(R.id.row1),
                view.findViewById(R.id.row2),
                view.findViewById(R.id.row3),
                view.findViewById(R.id.login_button),
                view.findViewById(R.id.hint_text),
                view.findViewById(R.id.hint_sub_text));
    }

    private LoginFormBinding form() {
        return (LoginFormBinding) getBinding();
    }

    @Override
    public void initView() {
        form().inputField.setText(DataBus.savedMobile);
    }

    @Override
    public void initListener() {
        form().clearImage.setOnClickListener(this);
        findViewById(R.id.login_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String mobile = form().inputField.getText().toString();
        if (v.getId() == R.id.clear_image) {
            form().inputField.setText("");
        } else if (MOBILE.matcher(mobile).matches()) {
            startActivity(new Intent(this, LoginSmsVerifyActivity.class).putExtra("mobile", mobile));
        } else {
            ToastUtils.show(this, getString(R.string.mobile_invalid));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent<Object> event) {
        if (event.code == 103) {
            finish();
        }
    }
}
