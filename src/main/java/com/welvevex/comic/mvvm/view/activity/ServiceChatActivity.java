package com.welvevex.comic.mvvm.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.bean.Bean;
import com.welvevex.comic.R;

import app.chapter.FeedbackViewModel;
import app.net.FeedbackContract;
import app.net.OperationCallback;
import core.base.common.activity.BaseActivity;
import core.base.common.activity.ViewModelLoader;

/**
 * Chat with customer service, opened from the service hub: each message the user sends goes to
 * the service as feedback and shows in the conversation, followed by the service's answer (the
 * server's message) or a line saying it did not arrive.
 */
public final class ServiceChatActivity extends BaseActivity implements OperationCallback {
    private FeedbackContract feedbackViewModel;
    private View view;

    @Override
    public ViewBinding inflateBinding() {
        view = getLayoutInflater().inflate(R.layout.activity_service_chat, null, false);
        return () -> view;
    }

    @Override
    public void initView() {
        feedbackViewModel = ViewModelLoader.get(this, FeedbackViewModel.class);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_chat_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_chat_send) {
            EditText input = findViewById(R.id.et_chat_input);
            String message = input.getText().toString().trim();
            if (!message.isEmpty()) {
                addMessage(message, R.layout.item_chat_mine);
                input.setText("");
                feedbackViewModel.submitFeedback(message, "");
            }
        }
    }

    /** Adds a line to the conversation, in the look of the given row layout. */
    private void addMessage(String text, int rowLayout) {
        LinearLayout messages = findViewById(R.id.ll_chat_messages);
        TextView row = (TextView) LayoutInflater.from(this).inflate(rowLayout, messages, false);
        row.setText(text);
        messages.addView(row);
    }

    @Override
    public void onSuccess(Bean<Object> result) {
        String answer = result.getMsg();
        if (result.getCode() != 200) {
            addMessage(getString(R.string.chat_not_sent), R.layout.item_chat_service);
        } else if (answer != null && !answer.isEmpty()) {
            addMessage(answer, R.layout.item_chat_service);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        addMessage(getString(R.string.chat_not_sent), R.layout.item_chat_service);
    }
}
