/*
 * Binds layout tag_item, which is a single TextView: inflate creates it, may add it to the parent,
 * and hands it to bind, which wraps it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.welvevex.comic.R;

public final class TagItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView firstText;

    public TagItemBinding(@NonNull TextView rootView, @NonNull TextView firstText) {
        this.rootView = rootView;
        this.firstText = firstText;
    }

    /**
     * getRoot returns rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates R.layout.tag_item (one tag of a filter row), whose root TextView is also firstText.
     */
    public static TagItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and then calling addView returns the new tag view rather than the
        // parent, while the parent still provides its layout params; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagItemBinding bind(View rootView) {
        // A view that is not a TextView fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView firstText = (TextView) rootView;
        return new TagItemBinding(firstText, firstText);
    }
}
