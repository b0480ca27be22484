/*
 * Binds the collection grid to CollectionViewModel, whose results come back through the Callback
 * methods below. initViews creates the view model and adapter and starts the first load, and
 * initListeners wires pull-to-refresh and cell taps. Each result either replaces the adapter's
 * items or leaves them, and then informs onRefreshListener. A removal is never applied to the grid
 * directly: a successful one triggers a fresh load of the whole list.
 */
package app.home.category;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.welvevex.comic.mvvm.model.bean.Comic;
import com.welvevex.comic.mvvm.view.activity.ComicDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.activity.ActivityStack;
import app.chapter.CollectionViewModel;
import app.comic.reader.mvvm.view.adapter.ComicAdapter;
import app.home.common.RefreshListener;
import app.ui.base.BaseFragment;
import app.ui.base.ChapterHolder;
import app.ui.binding.ComicItemBinding;
import app.ui.binding.FragmentCollectionBinding;
import core.base.common.activity.ViewModelLoader;
import core.base.event.BusEvent;

/**
 * Collection tab of the bookshelf: the user's collected comics in a 3-column grid, reloaded by
 * pull-to-refresh and on login (BusEvent 103). A tap opens the comic; in edit mode a tap takes it
 * out of the collection. onRefreshListener hears every reload (onRefresh) and every failed one
 * (onRetry).
 */
public final class CollectionFragment extends BaseFragment<FragmentCollectionBinding>
        implements CollectionViewModel.Callback {
    public CollectionViewModel viewModel;
    public ComicAdapter adapter;
    public RefreshListener onRefreshListener;

    @Override
    public FragmentCollectionBinding createBinding() {
        return FragmentCollectionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        Context context = getContext();
        if (context != null) {
            // The view model and adapter are only created when the fragment has a context;
            // initListeners and setEditMode use both afterwards.
            viewModel = ViewModelLoader.get(this, CollectionViewModel.class);
            adapter = new ComicAdapter(context);
            RecyclerView rv = mBinding.rv;
            // Three columns: 7 comics fill rows of 3, 3 and 1.
            rv.setLayoutManager(new GridLayoutManager(context, 3));
            rv.setAdapter(adapter);
            // No item animator, so each full redraw after a reload or an edit-mode switch happens
            // without change animations.
            rv.setItemAnimator(null);
            // First load, as soon as the view exists.
            viewModel.loadCollections();
        }
    }

    @Override
    public void initListeners() {
        mBinding.springLayout.setRefreshEnabled(true);
        // The collection is loaded whole, so the load-more callback below does nothing.
        mBinding.springLayout.setLoadMoreEnabled(false);
        mBinding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                viewModel.loadCollections();
            }

            @Override
            public void onLoadMore() {
            }
        });
        adapter.itemClickListener = new ChapterHolder.ItemClickListener<ComicItemBinding, Comic>() {
            @Override
            public void onItemClick(View view, ComicItemBinding binding, Comic data, int position) {
                // In edit mode a tap asks the view model to remove the comic by id; the grid only
                // changes after the reload that follows.
                if (adapter.editMode) {
                    viewModel.removeCollection(data.getId());
                } else {
                    Bundle bundle = new Bundle();
                    // The comic's id travels under key "id", the same key HistoryAdapter uses to
                    // open the details screen.
                    bundle.putString("id", data.getId());
                    ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle);
                }
            }
        };
    }

    /** Shows or hides the delete marks; pull-to-refresh is off while editing. */
    public void setEditMode(boolean editMode) {
        adapter.editMode = editMode;
        // Leaving edit mode turns pull-to-refresh back on.
        mBinding.springLayout.setRefreshEnabled(!editMode);
        // Binds every cell again, so each one picks up the new editMode.
        adapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread; codes other than 103 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent<Object> event) {
        if (event.code == 103) {
            viewModel.loadCollections();
        }
    }

    @Override
    public void onCollections(Bean<List<Comic>> bean) {
        // Only code 200 replaces the grid; any other code keeps the current items but still counts
        // as a refresh for onRefreshListener.
        if (bean.getCode() == 200) {
            adapter.setData(bean.getData());
            // The last comic removed in edit mode: the shelf leaves edit mode, as after a history delete.
            if (adapter.editMode && adapter.getItemCount() == 0) {
                EventBus.getDefault().post(new BusEvent<Object>(100, null));
            }
        }
        // Called after every reply, successful or not, so the listener can update whatever depends
        // on the list.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public void onRemoved(Bean<Object> bean) {
        // A non-200 answer leaves the grid unchanged; a 200 answer reloads the full list instead
        // of dropping the cell locally.
        if (bean.getCode() == 200) {
            viewModel.loadCollections();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed request leaves the grid as it is; only the listener is told.
        if (onRefreshListener != null) {
            onRefreshListener.onRetry();
        }
    }
}
