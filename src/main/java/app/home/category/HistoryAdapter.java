/*
 * Extends ChapterHolder with a parallel selections list, where entry i says whether items[i] is
 * ticked. setData and clear keep it the same length as items. The click handler replaces the base
 * one, so a tap toggles or opens the comic before itemClickListener runs. DeleteConfirmListener
 * reads selections and items together to pick the rows to delete.
 */
package app.home.category;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.welvevex.comic.mvvm.view.activity.ComicDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.activity.ActivityStack;
import com.bumptech.glide.Glide;
import app.ui.base.ChapterHolder;
import app.ui.binding.ItemHistoryBinding;

/**
 * Reading-history rows. Outside edit mode a tap opens the comic's details; in edit mode it toggles
 * the row's entry in selections (one per item) and shows its mark. itemClickListener hears every
 * tap after that.
 */
public final class HistoryAdapter extends ChapterHolder<ItemHistoryBinding, DtoComicHistory> {
    public final Context context;
    public boolean editMode;
    /**
     * Must match items in size, because bind and the click handler index it by position.
     */
    public List<Boolean> selections = new ArrayList<>();

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setData(List<DtoComicHistory> data) {
        selections.clear();
        // Every row starts unticked: 4 items give [false, false, false, false], and null data
        // gives an empty list, matching the empty items the base creates.
        selections.addAll(Collections.nCopies(data != null ? data.size() : 0, Boolean.FALSE));
        // Selections are rebuilt first, so the redraw that super.setData requests sees the new
        // size.
        super.setData(data);
    }

    @Override
    public void clear() {
        selections.clear();
        super.clear();
    }

    @Override
    public ItemHistoryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemHistoryBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bind(ItemHistoryBinding binding, DtoComicHistory data, int position) {
        binding.tvTitle.setText(data.getTitle());
        // A new formatter is made per row, in the device locale; updateTime is read as epoch
        // millis, the form DaoHolder.recordHistory stores.
        binding.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(data.getUpdateTime())));
        Glide.with(binding.ivCover.getContext()).load(data.getCover()).into(binding.ivCover);
        // The mark is hidden outside edit mode, but its ticked or unticked image is still set from
        // selections.
        binding.ivCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        binding.ivCheck.setImageResource(selections.get(position)
                ? R.mipmap.ic_history_selected : R.mipmap.ic_history_check_off);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The base method binds the row and sets a click listener; the listener set next replaces
        // it, so the base handler never runs for history rows.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than bind time; NO_POSITION means the row is
            // no longer in the adapter's data, so the tap is dropped.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            DtoComicHistory data = items.get(at);
            if (editMode) {
                // Toggles the entry and redraws just this row, so its mark changes.
                selections.set(at, !selections.get(at));
                notifyItemChanged(at);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getComicId());
                ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle);
            }
            // Told after the toggle or the opening, in either mode.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, (ItemHistoryBinding) holder.binding, data, at);
            }
        });
    }
}
