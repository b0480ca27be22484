/*
 * Shows the refund form from the activity_reimburse layout and reads its inputs by id. On a submit
 * click it trims both fields and, when the content is not blank, hands the content and the contact
 * to the feedback view model. The answer comes back through onSuccess or onError, which this class
 * implements as an OperationCallback.
 */
package com.welvevex.comic.mvvm.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.bean.Bean;
import com.welvevex.comic.R;

import app.chapter.FeedbackViewModel;
import app.comic.main.mvvm.util.common.ToastUtils;
import app.net.FeedbackContract;
import app.net.OperationCallback;
import core.base.common.activity.BaseActivity;
import core.base.common.activity.ViewModelLoader;

/**
 * Refund request, opened from the customer-service hub: the user writes what to refund and why
 * and a contact; it goes to the service as feedback. Accepted, the screen says so and closes;
 * refused, it shows the server's message.
 */
public final class ReimburseActivity extends BaseActivity implements OperationCallback {
    private FeedbackContract feedbackViewModel;
    private View view;

    @Override
    public ViewBinding inflateBinding() {
        view = getLayoutInflater().inflate(R.layout.activity_reimburse, null, false);
        // The binding is a lambda that returns the inflated root, so every other view is looked up
        // with findViewById.
        return () -> view;
    }

    @Override
    public void initView() {
        feedbackViewModel = ViewModelLoader.get(this, FeedbackViewModel.class);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_reimburse_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_reimburse_submit) {
            String content = ((EditText) findViewById(R.id.et_reimburse_content)).getText().toString().trim();
            String contact = ((EditText) findViewById(R.id.et_reimburse_contact)).getText().toString().trim();
            // Blank content after trimming sends nothing and shows no message; an empty contact is
            // still sent.
            if (!content.isEmpty()) {
                feedbackViewModel.submitFeedback(content, contact);
            }
        }
    }

    @Override
    public void onSuccess(Bean<Object> result) {
        // Only code 200 closes the screen; any other code shows the server's message and leaves
        // the form open with its text.
        if (result.getCode() == 200) {
            ToastUtils.show(this, getString(R.string.reimburse_sent));
            finish();
        } else {
            ToastUtils.show(this, result.getMsg());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The throwable is ignored, and every failure shows the same network-error text.
        ToastUtils.show(this, getString(R.string.networkError));
    }
}
