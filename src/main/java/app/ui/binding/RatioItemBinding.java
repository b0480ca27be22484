/*
 * Binds an item rooted at a LinearLayout, holding a RatioImageView and text views for a name, a
 * price and a count. bind resolves the children by id in order and reports the first missing one
 * with a NullPointerException. When all are found, it hands them to the constructor, which stores
 * each argument in its matching field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iBookStar.R;
import com.melvitix.tools.widget.RatioImageView;
import androidx.viewbinding.ViewBinding;

/**
 * 比例图片绑定类 - 根布局为 LinearLayout，包含一个 RatioImageView 和三个文本
 */
public final class RatioItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final RatioImageView ratioImage;

    public final TextView nameText; 
    
    public final LinearLayout infoLayout;
    
    public final TextView priceText;

    public final TextView countText;

    public RatioItemBinding(LinearLayout root, RatioImageView ratioImage, TextView nameText, LinearLayout infoLayout, TextView priceText, TextView countText) {
        this.root = root;
        this.ratioImage = ratioImage;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.priceText = priceText;
        this.countText = countText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Lookups run in the order img_common_enter, line_preferences, tv_price, tv_title. A null at
     * any step jumps to the throw with id still set to that step's id, and the later ids are left
     * unchecked.
     */
    public static RatioItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.img_common_enter;
            RatioImageView ratioImage = rootView.findViewById(id);
            if (ratioImage == null) {
                break missingId;
            }

            id = R.id.line_preferences;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // The root itself is cast here, before the remaining lookups, and is passed as
            // infoLayout as well as root, so both fields refer to the same LinearLayout. If the
            // root is not a LinearLayout, ClassCastException is thrown at this line even when
            // tv_price and tv_title exist.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_price;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            // The view found under tv_title is the one stored as countText.
            id = R.id.tv_title;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            return new RatioItemBinding((LinearLayout) rootView, ratioImage, nameText, root, priceText, countText);
        }
        // Reached only through a break, with id naming the view that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
