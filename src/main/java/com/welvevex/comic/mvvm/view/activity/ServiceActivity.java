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

/**
 * Service hub screen: a back button and two entries that open ReimburseActivity and
 * ServiceChatActivity.
 */
public final class ServiceActivity extends BaseActivity {
    @Override
    public void initView() {
        // Push the header below the status bar.
        View fl = ((ActivityServiceBinding) getBinding()).fl;
        // A missing platform dimen gives id 0, so the size is read only for a positive id. Only
        // the top padding changes.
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
        // These ids must match the entry and back views the binding checks. Any other click is
        // ignored.
        if(vId == 2131231960){
            ActivityStack.startActivity(ReimburseActivity.class);
        } else if(vId == 2131231961){
            ActivityStack.startActivity(ServiceChatActivity.class);
        } else if(vId == 2131231023){
            finish();
        }
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(2131427381, null, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = 2131230956;
        FrameLayout fl = (FrameLayout) view.findViewById(2131230956);
        if (fl != null) {
            missingId = 2131231023;
            ImageView ivBack = (ImageView) view.findViewById(2131231023);
            if (ivBack != null) {
                // This id comes from the imported com.kwad.sdk R class, so the lookup succeeds
                // only if that constant equals the title view's id in this layout.
                missingId = R.id.title;
                TextView title = (TextView) view.findViewById(R.id.title);
                if (title != null) {
                    missingId = 2131231905;
                    // The four labels only have to exist. Nothing in this screen reads them after
                    // binding.
                    TextView firstLabel = (TextView) view.findViewById(2131231905);
                    if (firstLabel != null) {
                        missingId = 2131231906;
                        TextView secondLabel = (TextView) view.findViewById(2131231906);
                        if (secondLabel != null) {
                            missingId = 2131231914;
                            TextView thirdLabel = (TextView) view.findViewById(2131231914);
                            if (thirdLabel != null) {
                                missingId = 2131231915;
                                TextView fourthLabel = (TextView) view.findViewById(2131231915);
                                if (fourthLabel != null) {
                                    missingId = 2131231960;
                                    View reimburseEntry = view.findViewById(2131231960);
                                    if (reimburseEntry != null) {
                                        missingId = 2131231961;
                                        View chatEntry = view.findViewById(2131231961);
                                        if (chatEntry != null) {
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
        String resourceName = view.getResources().getResourceName(missingId);
        // The first view missing in lookup order aborts inflation, and its resource name goes into
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
