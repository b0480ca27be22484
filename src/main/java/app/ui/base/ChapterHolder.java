/*
 * Generic adapter over items of type T with row bindings of type B. Subclasses supply
 * createBinding and bind; the base wraps each binding in a Holder and sets a tap listener per row.
 * setData and setItems replace the list with a copy, addData appends (ignoring null), and clear
 * empties it; every change is followed by a full notifyDataSetChanged.
 */
package app.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter: holds the items, makes one binding per row and tells itemClickListener which
 * row was tapped.
 */
public abstract class ChapterHolder<B, T> extends RecyclerView.Adapter<ChapterHolder.Holder> {
    public List<T> items = new ArrayList<>();
    public ItemClickListener<B, T> itemClickListener;

    public interface ItemClickListener<B, T> {
        void onItemClick(View view, B binding, T data, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Stored as ViewBinding so one Holder type serves every adapter; onBindViewHolder casts it
         * back to B.
         */
        public final ViewBinding binding;

        public Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public abstract B createBinding(LayoutInflater inflater, ViewGroup parent);

    public abstract void bind(B binding, T data, int position);

    public void setData(List<T> data) {
        // Copying means later changes to the caller's list do not reach the adapter; null gives an
        // empty list.
        items = data != null ? new ArrayList<>(data) : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setItems(List<T> data) {
        setData(data);
    }

    public void addData(List<T> data) {
        if (data != null) {
            // Appends to the current copy: with 10 items and 5 more, positions 10 to 14 are new,
            // though every row is redrawn.
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // createBinding's result must be a ViewBinding, since it is cast here.
        return new Holder((ViewBinding) createBinding(LayoutInflater.from(parent.getContext()), parent));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // This unchecked cast holds because every Holder's binding came from createBinding.
        B binding = (B) holder.binding;
        T data = items.get(position);
        bind(binding, data, position);
        holder.itemView.setOnClickListener(v -> {
            // The position is looked up at tap time, so after rows shift the listener gets the
            // row's current item and index; NO_POSITION taps are dropped.
            int at = holder.getAdapterPosition();
            if (itemClickListener != null && at != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, binding, items.get(at), at);
            }
        });
    }
}
