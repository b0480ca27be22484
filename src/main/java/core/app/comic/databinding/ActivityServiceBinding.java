package core.app.comic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the customer-service hub (layout activity_service), looked up by
 * ServiceActivity.inflateBinding. The title and the four entry labels are only checked to exist.
 */
public final class ActivityServiceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout fl;
    public final ImageView ivBack;
    public final View llReimburse;
    public final View llChat;

    public ActivityServiceBinding(ConstraintLayout root, FrameLayout fl, ImageView ivBack,
            TextView title, TextView tvReimburse, TextView tvReimburseDesc, TextView tvService,
            TextView tvServiceDesc, View llReimburse, View llChat) {
        this.root = root;
        this.fl = fl;
        this.ivBack = ivBack;
        this.llReimburse = llReimburse;
        this.llChat = llChat;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
