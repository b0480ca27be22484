package app.comic.reader.mvvm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.base.ChapterHolder;
import app.ui.binding.TagItemBinding;

/**
 * One row of filter tags; the tag at selectedPosition is shown selected.
 */
public final class TagAdapter extends ChapterHolder<TagItemBinding, String> {
    public final Context context;
    public int selectedPosition;

    public TagAdapter(Context context) {
        this.context = context;
    }

    /** Marks the tag at position as the picked one and redraws the row. */
    public void setSelected(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public TagItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return TagItemBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bind(TagItemBinding binding, String data, int position) {
        binding.firstText.setText(data);
        binding.firstText.setSelected(position == selectedPosition);
    }
}
