package app.reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.model.bean.ChapterList;

import app.ui.base.ChapterHolder;

/**
 * Rows of ChapterListPopup's catalogue: one line per chapter title; the row at selectedPosition
 * (the chapter being read, -1 for none) is shown selected.
 */
public final class ChapterAdapter extends ChapterHolder<ViewBinding, ChapterList> {
    public final Context context;
    public int selectedPosition = -1;

    public ChapterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        TextView row = (TextView) inflater.inflate(R.layout.item_catalog_chapter, parent, false);
        return () -> row;
    }

    @Override
    public void bind(ViewBinding binding, ChapterList data, int position) {
        TextView row = (TextView) binding.getRoot();
        row.setText(data.getTitle());
        row.setSelected(position == selectedPosition);
    }
}
