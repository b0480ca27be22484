/*
 * Binds a list item rooted at a LinearLayout that holds an image, an inner LinearLayout, a
 * RecyclerView and a title. bind looks up each child by id in a fixed order. It throws on the
 * first child that is missing and otherwise wraps all of them with the constructor. The
 * constructor can be called alone when the views are already at hand.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.iBookStar.R;

/**
 * 列表项绑定类 - 提供带图片、标题和RecyclerView的列表项布局
 */
public final class ListItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView imageView;
    
    public final LinearLayout listLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public ListItemBinding(LinearLayout root, ImageView imageView, LinearLayout listLayout,
                          RecyclerView recyclerView, TextView titleText) {
        this.root = root;
        this.imageView = imageView;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * rootView must already be inflated. It is cast to LinearLayout only after all four lookups
     * succeed, and any other root type throws ClassCastException at that point.
     */
    public static ListItemBinding bind(View rootView) {
        // id always holds the id tried most recently, so after a break it names the view that was
        // not found.
        int id;
        // A null lookup breaks out of this labeled block, which skips the return and falls through
        // to the throw below. For example, if img_common_enter resolves but line_gap returns null,
        // id is R.id.line_gap, the message names that resource and rl_custom_list is never
        // checked.
        missingId: {
            id = R.id.img_common_enter;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.line_gap;
            LinearLayout listLayout = rootView.findViewById(id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.rl_custom_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_icon_components_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new ListItemBinding((LinearLayout) rootView, imageView, listLayout, recyclerView, titleText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the error
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
