/*
 * Shows a service menu with a reimbursement entry, a chat entry and a back button. initView pads
 * the header below the status bar. initListener routes the three clicks to onClick, which starts
 * ReimburseActivity or ServiceChatActivity through ActivityStack or closes the screen.
 * inflateBinding builds the binding by hand and throws if a required view is missing.
 */
package com.welvevex.comic.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

import core.app.comic.databinding.ActivityServiceBinding;

import core.base.common.activity.BaseActivity;
import app.activity.ActivityStack;

public final class ServiceActivity extends BaseActivity {
    @Override
    public void initView() {
        // Push the header below the status bar.
        View fl = ((ActivityServiceBinding) getBinding()).fl;
        // An identifier of 0 means the platform dimension was not found, and the top padding
        // passed is then -1.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        fl.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setStatusBarTransparent(true);
    }

    @Override
    public void initListener(){
        ((ActivityServiceBinding) getBinding()).llReimburse.setOnClickListener(this);
        ((ActivityServiceBinding) getBinding()).llChat.setOnClickListener(this);
        ((ActivityServiceBinding) getBinding()).ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View viewEvent){
        int vId = viewEvent.getId();
        // A clicked view with any other id falls through every branch and does nothing.
        if(vId == R.id.ll_reimburse){
            // This screen stays open when an entry is opened; only iv_back calls finish.
            ActivityStack.startActivity(ReimburseActivity.class);
        } else if(vId == R.id.ll_chat){
            ActivityStack.startActivity(ServiceChatActivity.class);
        } else if(vId == R.id.iv_back){
            finish();
        }
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_service, null, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.fl;
        // Each view is looked up in order with missingId set just before, so the exception reports
        // the first one absent. For example, a layout lacking ll_chat fails only after the other
        // eight lookups succeed, and the message names ll_chat.
        FrameLayout fl = (FrameLayout) view.findViewById(R.id.fl);
        if (fl != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.title;
                TextView title = (TextView) view.findViewById(R.id.title);
                if (title != null) {
                    missingId = R.id.tv_reimburse;
                    TextView firstLabel = (TextView) view.findViewById(R.id.tv_reimburse);
                    if (firstLabel != null) {
                        missingId = R.id.tv_reimburse_desc;
                        TextView secondLabel = (TextView) view.findViewById(R.id.tv_reimburse_desc);
                        if (secondLabel != null) {
                            missingId = R.id.tv_service;
                            TextView thirdLabel = (TextView) view.findViewById(R.id.tv_service);
                            if (thirdLabel != null) {
                                missingId = R.id.tv_service_desc;
                                TextView fourthLabel = (TextView) view.findViewById(R.id.tv_service_desc);
                                if (fourthLabel != null) {
                                    missingId = R.id.ll_reimburse;
                                    // Both entries are bound as plain View, so any view type in
                                    // the layout is accepted for them.
                                    View reimburseEntry = view.findViewById(R.id.ll_reimburse);
                                    if (reimburseEntry != null) {
                                        missingId = R.id.ll_chat;
                                        View chatEntry = view.findViewById(R.id.ll_chat);
                                        if (chatEntry != null) {
                                            // Casting the root to ConstraintLayout throws
                                            // ClassCastException if the layout's root is another
                                            // type.
                                            return new ActivityServiceBinding((ConstraintLayout) view, fl, ivBack,
                                                    title, firstLabel, secondLabel, thirdLabel, fourthLabel,
                                                    reimburseEntry, chatEntry);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
