/*
 * Holds the views of the collection layout for the code that fills the grid. inflate builds the
 * view tree and passes its root to bind. bind looks up the RecyclerView by id and reuses the root,
 * cast to SpringLayout, as both the root and springLayout, so those two fields are one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.welvevex.comic.R;

/**
 * Binding of layout fragment_collection: the collected-comics grid (rv) inside its
 * pull-to-refresh SpringLayout, which is the root.
 */
public final class FragmentCollectionBinding implements ViewBinding {
    private final SpringLayout rootView;

    public final RecyclerView rv;

    public final SpringLayout springLayout;

    private FragmentCollectionBinding(SpringLayout rootView, RecyclerView rv,
                                      SpringLayout springLayout) {
        this.rootView = rootView;
        this.rv = rv;
        this.springLayout = springLayout;
    }

    @Override
    public SpringLayout getRoot() {
        return rootView;
    }

    public static FragmentCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with the parent but with attach set to false lets the parent supply layout
        // params. Adding the view separately means bind always receives the layout's own root.
        // With attachToParent true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCollectionBinding bind(View rootView) {
        int id = R.id.rv;
        RecyclerView rv = rootView.findViewById(id);
        if (rv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        SpringLayout springLayout = (SpringLayout) rootView;
        return new FragmentCollectionBinding(springLayout, rv, springLayout);
    }
}
