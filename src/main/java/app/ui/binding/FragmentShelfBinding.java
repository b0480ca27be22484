/*
 * Collects the six named views of the shelf layout under a FrameLayout root. Both inflate
 * overloads end in bind, which looks each view up by id in a fixed order. It either returns a
 * binding with every field filled or throws, so no field is left null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvevex.comic.R;

/**
 * Binding of layout fragment_shelf: the top bar (flTop) with the tabs and the edit button, the
 * pages (vp) inside llContent, and the teenager-mode panel llTeenager.
 */
public final class FragmentShelfBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout flTop;

    public final LinearLayout llContent;

    public final LinearLayout llTeenager;

    public final TabLayout tabLayout;

    public final TextView tvEdit;

    public final ViewPager vp;

    private FragmentShelfBinding(FrameLayout rootView, FrameLayout flTop, LinearLayout llContent,
                                 LinearLayout llTeenager, TabLayout tabLayout, TextView tvEdit,
                                 ViewPager vp) {
        this.rootView = rootView;
        this.flTop = flTop;
        this.llContent = llContent;
        this.llTeenager = llTeenager;
        this.tabLayout = tabLayout;
        this.tvEdit = tvEdit;
        this.vp = vp;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentShelfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentShelfBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // The one-argument inflate passes a null parent and false, which skips addView.
        View root = inflater.inflate(R.layout.fragment_shelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentShelfBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so after a break leaves the labelled
        // block it still names the missing view.
        int id;
        // Each failed lookup jumps to the single throw after the block. Only the first missing
        // view in the order fl_top, ll_content, ll_teenager, tab_layout, tv_edit, vp is reported;
        // for example, a layout lacking both tab_layout and vp reports tab_layout.
        missingId: {
            id = R.id.fl_top;
            FrameLayout flTop = rootView.findViewById(id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_teenager;
            LinearLayout llTeenager = rootView.findViewById(id);
            if (llTeenager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = rootView.findViewById(id);
            if (vp == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // layout's root is not a FrameLayout.
            return new FragmentShelfBinding((FrameLayout) rootView, flTop, llContent, llTeenager,
                    tabLayout, tvEdit, vp);
        }
        // getResourceName gives the id's full package, type and entry name, so the message points
        // at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
