/*
 * Binds comics into ComicItemBinding items for ChapterHolder, which creates a binding per item
 * view and calls bind with each comic and its position.
 */
package app.comic.reader.mvvm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.welvevex.comic.mvvm.model.bean.Comic;

import app.ui.base.ChapterHolder;
import app.ui.binding.ComicItemBinding;

/**
 * Grid of comics, each a cover over its title. While editMode is on every cover carries the
 * delete mark.
 */
public final class ComicAdapter extends ChapterHolder<ComicItemBinding, Comic> {
    public final Context context;
    /**
     * Only read inside bind, so after changing it the list must be rebound for the marks to
     * follow.
     */
    public boolean editMode;

    public ComicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ComicItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ComicItemBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bind(ComicItemBinding binding, Comic data, int position) {
        binding.tvTitle.setText(data.getTitle());
        // Glide ties the load to the cover view's context, and loading into a reused view replaces
        // its earlier request.
        Glide.with(binding.ivCover.getContext()).load(data.getCover()).into(binding.ivCover);
        binding.ivDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }
}
