/*
 * Shows a comic grid filtered by four rows of tags (category, age, status and sort order) and
 * fills it page by page through the view model, whose answers come back through onCategories,
 * onPage and onError. initViews must run before initListeners: it builds the adapters and sets the
 * default filters, and initListeners then attaches click listeners that store a filter code and
 * reload from page 1. Data is first requested on the first visible hint, or straight from
 * initListeners when statusBarHidden is set. The category list and the first page of comics are
 * saved as JSON in SharedPreferences and read back through CacheStore when the listeners are set,
 * so cached content can be shown until fresh results replace it. The fields categoryId, ageFilter,
 * statusFilter, sortOrder and page are the shared request state that every load reads.
 */
package app.home.category;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.model.bean.Category;
import com.welvevex.comic.mvvm.model.bean.Comic;
import com.welvevex.comic.mvvm.model.bean.Page;
import com.welvevex.comic.mvvm.view.activity.ComicDetailsActivity;
import com.welvevex.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ComicItemBinding;
import app.comic.reader.databinding.FragmentHomeCategoryBinding;
import app.ui.binding.TagItemBinding;
import app.net.CategoryCallback;
import app.net.LayoutListener;
import app.comic.reader.mvvm.view.adapter.ComicAdapter;
import app.comic.reader.mvvm.view.adapter.TagAdapter;
import app.comic.reader.mvvm.view.util.StringUtils;
import app.comic.reader.mvvm.viewmodel.ChapterViewModel;
import app.ui.base.BaseFragment;
import app.ui.base.ChapterHolder;
import core.base.common.activity.ViewModelLoader;
import app.activity.ActivityStack;
import app.activity.CacheStore;
import app.activity.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The adapters and viewModel stay null until initViews assigns them, and every method that reads
 * them throws an uninitialized-property exception naming the field if it runs earlier. So
 * initViews has to come before initListeners, before the first visible hint and before any
 * callback.
 */
public final class HomeCategoryFragment extends BaseFragment<FragmentHomeCategoryBinding> implements CategoryCallback {

    /**
     * Starts true, so the first offset change that is not the collapsed position animates the
     * header and summary to translation 0 and clears the flag. After that the offset listener only
     * animates when the state actually flips.
     */
    public boolean headerHidden = true;
    /**
     * Tracks whether firstSection is shown. onClick flips it and swaps the arrow icon to match, so
     * the flag and the icon always change together.
     */
    public boolean filterExpanded;
    /**
     * When true, the header frame is hidden, and data is requested in initListeners instead of
     * waiting for the first visible hint. The shown code only reads this flag.
     */
    public boolean statusBarHidden;
    /**
     * Guards setUserVisibleHint so categories and comics are requested only on the first visible
     * hint.
     */
    public boolean firstLoad = true;

    /**
     * Assigned in initViews, which must run before anything requests data.
     */
    public LayoutListener viewModel;
    /**
     * Holds the list from onCategories or from the cache, with nameless entries removed by
     * fillCategoryTags. Entry i lines up with category tag i + 1, because tag 0 is "All".
     */
    public List<Category> categories;
    /**
     * Holds only the latest page received, or the list restored from cache. Later pages overwrite
     * it rather than add to it, so it does not mirror the grid.
     */
    public List<Comic> comics;

    /**
     * One adapter per tag row. Each one's selectedPosition and items are what updateSelectedTags
     * reads to build the summary.
     */
    public TagAdapter categoryAdapter, ageAdapter, statusAdapter, sortAdapter;
    public ComicAdapter comicAdapter;

    /**
     * Filter codes sent with each request. categoryId is a category's id, or 0 for "All".
     * ageFilter is 0, 2 or 3, statusFilter is 0, 2 or 1, and sortOrder is 2 or 1, set by the tag
     * listeners in initListeners.
     */
    public int categoryId;
    public int ageFilter;
    public int statusFilter;
    public int sortOrder;
    /**
     * Page number, starting at 1. loadComics resets it, onLoadMore raises it, and onError lowers
     * it after a failed later page. onPage compares it with 1 to choose between replacing and
     * appending.
     */
    public int page;

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case R.id.back_image:
                // Collapses or expands the filter rows. Visibility, icon and flag are updated
                // together so the next tap does the opposite.
                if (filterExpanded) {
                    LinearLayout filterSection = getBinding().firstSection;
                    Intrinsics.checkNotNullExpressionValue(filterSection, "mBinding.ll");
                    filterSection.setVisibility(View.GONE);
                    getBinding().backImage.setImageResource(R.drawable.expand_more_24px);
                    filterExpanded = false;
                } else {
                    LinearLayout filterSection = getBinding().firstSection;
                    Intrinsics.checkNotNullExpressionValue(filterSection, "mBinding.ll");
                    filterSection.setVisibility(View.VISIBLE);
                    getBinding().backImage.setImageResource(R.drawable.expand_less_24px);
                    filterExpanded = true;
                }
                return;
            case R.id.tv_check:
                // Tapping the summary expands the app bar again, which brings the filter header
                // back into view.
                getBinding().appBar.setExpanded(true);
                return;
            default:
                return;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.firstLoad && isVisibleToUser) {
            LayoutListener layoutListener = this.viewModel;
            if (layoutListener != null) {
                layoutListener.getCategories();
                loadComics();
                this.firstLoad = false;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void initViews() {
        Context context = getContext();
        if (context != null) {
            // The header frame is shown, with status-bar-height top padding, only when
            // statusBarHidden is false. Otherwise it is removed from the layout with GONE.
            if (!this.statusBarHidden) {
                FrameLayout frameLayout = getBinding().headerFrame;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.fl");
                frameLayout.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNullExpressionValue(context, "context");
                View headerView = getBinding().headerFrame;
                Intrinsics.checkNotNullExpressionValue(headerView, "mBinding.fl");
                // Top padding is the status bar height, or -1 when the system defines none
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                headerView.setPadding(0, identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
            } else {
                FrameLayout frameLayout = getBinding().headerFrame;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.fl");
                frameLayout.setVisibility(View.GONE);
            }
            // Must be set here, before setUserVisibleHint or initListeners issue any request
            // through it.
            this.viewModel = ViewModelLoader.get(this, ChapterViewModel.class);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            this.categoryAdapter = new TagAdapter(context);
            RecyclerView categoryTagListForLayout = getBinding().firstList;
            Intrinsics.checkNotNullExpressionValue(categoryTagListForLayout, "mBinding.rv1");
            // Every tag row uses a 6-column grid, so the rows wrap after six tags.
            categoryTagListForLayout.setLayoutManager(new GridLayoutManager(getContext(), 6));
            RecyclerView categoryTagListForAdapter = getBinding().firstList;
            Intrinsics.checkNotNullExpressionValue(categoryTagListForAdapter, "mBinding.rv1");
            TagAdapter categoryAdapterToAttach = this.categoryAdapter;
            if (categoryAdapterToAttach != null) {
                categoryTagListForAdapter.setAdapter(categoryAdapterToAttach);
                RecyclerView categoryTagListForScrolling = getBinding().firstList;
                Intrinsics.checkNotNullExpressionValue(categoryTagListForScrolling, "mBinding.rv1");
                // Turned off so the tag row does not act as a nested-scrolling child inside the
                // app bar.
                categoryTagListForScrolling.setNestedScrollingEnabled(false);
                RecyclerView categoryTagListForAnimator = getBinding().firstList;
                Intrinsics.checkNotNullExpressionValue(categoryTagListForAnimator, "mBinding.rv1");
                // With no item animator, moving the selection redraws tags without change
                // animations.
                categoryTagListForAnimator.setItemAnimator(null);
                // The category row starts with only the "All" tag at position 0. fillCategoryTags
                // adds the names once categories arrive from the network or the cache.
                ArrayList categoryLabels = new ArrayList();
                String categoryAllLabel = getString(R.string.details_tag_all);
                categoryLabels.add(categoryAllLabel != null ? StringUtils.orDefault(categoryAllLabel, "") : "");
                TagAdapter categoryAdapterToFill = this.categoryAdapter;
                if (categoryAdapterToFill != null) {
                    categoryAdapterToFill.setData(categoryLabels);
                    TagAdapter categoryAdapterToSelect = this.categoryAdapter;
                    if (categoryAdapterToSelect != null) {
                        categoryAdapterToSelect.setSelected(0);
                        this.ageAdapter = new TagAdapter(context);
                        RecyclerView ageTagListForLayout = getBinding().secondList;
                        Intrinsics.checkNotNullExpressionValue(ageTagListForLayout, "mBinding.rv2");
                        ageTagListForLayout.setLayoutManager(new GridLayoutManager(context, 6));
                        RecyclerView ageTagListForAdapter = getBinding().secondList;
                        Intrinsics.checkNotNullExpressionValue(ageTagListForAdapter, "mBinding.rv2");
                        TagAdapter ageAdapterToAttach = this.ageAdapter;
                        if (ageAdapterToAttach != null) {
                            ageTagListForAdapter.setAdapter(ageAdapterToAttach);
                            RecyclerView ageTagListForScrolling = getBinding().secondList;
                            Intrinsics.checkNotNullExpressionValue(ageTagListForScrolling, "mBinding.rv2");
                            ageTagListForScrolling.setNestedScrollingEnabled(false);
                            RecyclerView ageTagListForAnimator = getBinding().secondList;
                            Intrinsics.checkNotNullExpressionValue(ageTagListForAnimator, "mBinding.rv2");
                            ageTagListForAnimator.setItemAnimator(null);
                            // The age tags are ordered All, juvenile, adult. The age listener maps
                            // positions 0, 1 and 2 to ageFilter 0, 2 and 3, so reordering these
                            // labels changes which filter each tag sends.
                            ArrayList ageLabels = new ArrayList();
                            String ageAllLabel = getString(R.string.details_tag_all);
                            ageLabels.add(ageAllLabel != null ? StringUtils.orDefault(ageAllLabel, "") : "");
                            String juvenileLabel = getString(R.string.category_age_juvenile);
                            ageLabels.add(juvenileLabel != null ? StringUtils.orDefault(juvenileLabel, "") : "");
                            String adultLabel = getString(R.string.category_age_adult);
                            ageLabels.add(adultLabel != null ? StringUtils.orDefault(adultLabel, "") : "");
                            TagAdapter ageAdapterToFill = this.ageAdapter;
                            if (ageAdapterToFill != null) {
                                ageAdapterToFill.setData(ageLabels);
                                TagAdapter ageAdapterToSelect = this.ageAdapter;
                                if (ageAdapterToSelect != null) {
                                    ageAdapterToSelect.setSelected(0);
                                    this.statusAdapter = new TagAdapter(context);
                                    RecyclerView statusTagListForLayout = getBinding().thirdList;
                                    Intrinsics.checkNotNullExpressionValue(statusTagListForLayout, "mBinding.rv3");
                                    statusTagListForLayout.setLayoutManager(new GridLayoutManager(getContext(), 6));
                                    RecyclerView statusTagListForAdapter = getBinding().thirdList;
                                    Intrinsics.checkNotNullExpressionValue(statusTagListForAdapter, "mBinding.rv3");
                                    TagAdapter statusAdapterToAttach = this.statusAdapter;
                                    if (statusAdapterToAttach != null) {
                                        statusTagListForAdapter.setAdapter(statusAdapterToAttach);
                                        RecyclerView statusTagListForScrolling = getBinding().thirdList;
                                        Intrinsics.checkNotNullExpressionValue(statusTagListForScrolling, "mBinding.rv3");
                                        statusTagListForScrolling.setNestedScrollingEnabled(false);
                                        RecyclerView statusTagListForAnimator = getBinding().thirdList;
                                        Intrinsics.checkNotNullExpressionValue(statusTagListForAnimator, "mBinding.rv3");
                                        statusTagListForAnimator.setItemAnimator(null);
                                        // The status tags are ordered All, ongoing, completed. The
                                        // status listener maps positions 0, 1 and 2 to
                                        // statusFilter 0, 2 and 1.
                                        ArrayList statusLabels = new ArrayList();
                                        String statusAllLabel = getString(R.string.details_tag_all);
                                        statusLabels.add(statusAllLabel != null ? StringUtils.orDefault(statusAllLabel, "") : "");
                                        String ongoingLabel = getString(R.string.book_status_ongoing);
                                        statusLabels.add(ongoingLabel != null ? StringUtils.orDefault(ongoingLabel, "") : "");
                                        String completedLabel = getString(R.string.book_status_completed);
                                        statusLabels.add(completedLabel != null ? StringUtils.orDefault(completedLabel, "") : "");
                                        TagAdapter statusAdapterToFill = this.statusAdapter;
                                        if (statusAdapterToFill != null) {
                                            statusAdapterToFill.setData(statusLabels);
                                            TagAdapter statusAdapterToSelect = this.statusAdapter;
                                            if (statusAdapterToSelect != null) {
                                                statusAdapterToSelect.setSelected(0);
                                                this.sortAdapter = new TagAdapter(context);
                                                RecyclerView sortTagListForLayout = getBinding().fourthList;
                                                Intrinsics.checkNotNullExpressionValue(sortTagListForLayout, "mBinding.rv4");
                                                sortTagListForLayout.setLayoutManager(new GridLayoutManager(getContext(), 6));
                                                RecyclerView sortTagListForAdapter = getBinding().fourthList;
                                                Intrinsics.checkNotNullExpressionValue(sortTagListForAdapter, "mBinding.rv4");
                                                TagAdapter sortAdapterToAttach = this.sortAdapter;
                                                if (sortAdapterToAttach != null) {
                                                    sortTagListForAdapter.setAdapter(sortAdapterToAttach);
                                                    RecyclerView sortTagListForScrolling = getBinding().fourthList;
                                                    Intrinsics.checkNotNullExpressionValue(sortTagListForScrolling, "mBinding.rv4");
                                                    sortTagListForScrolling.setNestedScrollingEnabled(false);
                                                    RecyclerView sortTagListForAnimator = getBinding().fourthList;
                                                    Intrinsics.checkNotNullExpressionValue(sortTagListForAnimator, "mBinding.rv4");
                                                    sortTagListForAnimator.setItemAnimator(null);
                                                    // The sort row has no "All" entry. Its position 0
                                                    // maps to sortOrder 2 and position 1 to sortOrder 1,
                                                    // which is why the default below is 2 while tag 0 is
                                                    // selected.
                                                    ArrayList sortLabels = new ArrayList();
                                                    String hotLabel = getString(R.string.homepage_tag_hot);
                                                    sortLabels.add(hotLabel != null ? StringUtils.orDefault(hotLabel, "") : "");
                                                    String newLabel = getString(R.string.homepage_tag_new);
                                                    sortLabels.add(newLabel != null ? StringUtils.orDefault(newLabel, "") : "");
                                                    TagAdapter sortAdapterToFill = this.sortAdapter;
                                                    if (sortAdapterToFill != null) {
                                                        sortAdapterToFill.setData(sortLabels);
                                                        TagAdapter sortAdapterToSelect = this.sortAdapter;
                                                        if (sortAdapterToSelect != null) {
                                                            sortAdapterToSelect.setSelected(0);
                                                            // Builds the initial summary from the four default
                                                            // selections. With only the sort tag selected, the
                                                            // summary shows just the first sort label.
                                                            updateSelectedTags();
                                                            this.comicAdapter = new ComicAdapter(context);
                                                            RecyclerView comicGridForLayout = getBinding().recyclerView;
                                                            Intrinsics.checkNotNullExpressionValue(comicGridForLayout, "mBinding.rv");
                                                            // The comic grid uses three columns.
                                                            comicGridForLayout.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                                            RecyclerView comicGridForAdapter = getBinding().recyclerView;
                                                            Intrinsics.checkNotNullExpressionValue(comicGridForAdapter, "mBinding.rv");
                                                            ComicAdapter comicAdapterToAttach = this.comicAdapter;
                                                            if (comicAdapterToAttach != null) {
                                                                comicGridForAdapter.setAdapter(comicAdapterToAttach);
                                                                RecyclerView comicGridForAnimator = getBinding().recyclerView;
                                                                Intrinsics.checkNotNullExpressionValue(comicGridForAnimator, "mBinding.rv");
                                                                comicGridForAnimator.setItemAnimator(null);
                                                                // The defaults match the selected tags: "All" in the
                                                                // first three rows means code 0, and the first sort
                                                                // tag means sortOrder 2. The page starts at 1.
                                                                this.categoryId = 0;
                                                                this.ageFilter = 0;
                                                                this.statusFilter = 0;
                                                                this.sortOrder = 2;
                                                                this.page = 1;
                                                                return;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("sortAdapter");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("sortAdapter");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("sortAdapter");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("statusAdapter");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("statusAdapter");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("statusAdapter");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("ageAdapter");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("ageAdapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("ageAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
    }

    /**
     * Writes a one-line summary of the current tag selections into titleText. Category, age and
     * status are added only when their selection is not "All" (position 0), joined by two spaces.
     * The sort label is always added last. For example, with category 0, age 2, status 1 and sort
     * 1, the result is the third age label, two spaces, the second status label, two spaces, then
     * the second sort label.
     */
    public final void updateSelectedTags() {
        StringBuilder sb = new StringBuilder();
        TagAdapter categoryAdapterToRead = this.categoryAdapter;
        if (categoryAdapterToRead != null) {
            int categoryPosition = categoryAdapterToRead.selectedPosition;
            // Position 0 is "All" and is left out, so an unfiltered category adds nothing.
            if (categoryPosition != 0) {
                if (categoryAdapterToRead != null) {
                    List<String> categoryItems = categoryAdapterToRead.items;
                    if (categoryAdapterToRead == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                        throw null;
                    }
                    sb.append(categoryItems.get(categoryPosition));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
            }
            TagAdapter ageAdapterToCheck = this.ageAdapter;
            if (ageAdapterToCheck != null) {
                if (ageAdapterToCheck.selectedPosition != 0) {
                    // The two-space separator is added only when something is already written, so
                    // the summary never starts with spaces.
                    if (!Intrinsics.areEqual(sb.toString(), "")) {
                        sb.append("  ");
                    }
                    TagAdapter ageAdapterToRead = this.ageAdapter;
                    if (ageAdapterToRead != null) {
                        List<String> ageItems = ageAdapterToRead.items;
                        if (ageAdapterToRead != null) {
                            sb.append(ageItems.get(ageAdapterToRead.selectedPosition));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ageAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ageAdapter");
                        throw null;
                    }
                }
                TagAdapter statusAdapterToCheck = this.statusAdapter;
                if (statusAdapterToCheck != null) {
                    if (statusAdapterToCheck.selectedPosition != 0) {
                        if (!Intrinsics.areEqual(sb.toString(), "")) {
                            sb.append("  ");
                        }
                        TagAdapter statusAdapterToRead = this.statusAdapter;
                        if (statusAdapterToRead != null) {
                            List<String> statusItems = statusAdapterToRead.items;
                            if (statusAdapterToRead != null) {
                                sb.append(statusItems.get(statusAdapterToRead.selectedPosition));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("statusAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("statusAdapter");
                            throw null;
                        }
                    }
                    // The sort label is always appended because its row has no "All" entry. With
                    // every other row on "All", the summary is the sort label alone.
                    if (!Intrinsics.areEqual(sb.toString(), "")) {
                        sb.append("  ");
                    }
                    TagAdapter sortAdapterToRead = this.sortAdapter;
                    if (sortAdapterToRead != null) {
                        List<String> sortItems = sortAdapterToRead.items;
                        if (sortAdapterToRead != null) {
                            getBinding().titleText.setText(sb.append(sortItems.get(sortAdapterToRead.selectedPosition)).toString());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sortAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sortAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("statusAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ageAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
    }

    /**
     * Restarts the listing: page goes back to 1, and one request for 30 comics is sent with the
     * current filters. Its answer arrives in onPage, where page 1 replaces the grid. Every tag
     * click and every refresh comes through here.
     */
    public final void loadComics() {
        this.page = 1;
        LayoutListener layoutListener = this.viewModel;
        if (layoutListener != null) {
            // The final argument is the page size of 30.
            layoutListener.getCategoryComics(this.categoryId, this.ageFilter, this.statusFilter, this.sortOrder, this.page, 30);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Rebuilds row one as "All" followed by each category name, then moves the selection, the
     * category filter and the summary back to "All". Does nothing while categories is null.
     * Categories with a null name are dropped, so tag i stays categories.get(i - 1).
     */
    public final void fillCategoryTags() {
        if (this.categories != null) {
            ArrayList categoryLabels = new ArrayList();
            String categoryAllLabel = getString(R.string.details_tag_all);
            categoryLabels.add(categoryAllLabel != null ? StringUtils.orDefault(categoryAllLabel, "") : "");
            List<Category> list = this.categories;
            Intrinsics.checkNotNull(list);
            // removeIf edits the categories list itself, not a copy. So the list onCategories
            // caches afterwards also lacks the nameless entries, and the list must support
            // removal.
            list.removeIf(category -> category.getName() == null);
            for (Category category : list) {
                String name = category.getName();
                if (name != null) {
                    categoryLabels.add(name);
                }
            }
            TagAdapter categoryAdapterToRefill = this.categoryAdapter;
            if (categoryAdapterToRefill != null) {
                categoryAdapterToRefill.setData(categoryLabels);
                TagAdapter categoryAdapterToReset = this.categoryAdapter;
                if (categoryAdapterToReset != null) {
                    categoryAdapterToReset.setSelected(0);
                    // A grid of another category is reloaded for "All".
                    if (this.categoryId != 0) {
                        this.categoryId = 0;
                        loadComics();
                    }
                    updateSelectedTags();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            }
        }
    }

    @Override
    public void onCategories(Bean<List<Category>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.getCode() == 200 && bean.getData() != null) {
            this.categories = bean.getData();
            fillCategoryTags();
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, "it");
                // The cache name is the class name followed by "category". initListeners reads
                // back the same name through CacheStore.
                String name = Intrinsics.stringPlus(HomeCategoryFragment.class.getName(), "category");
                List<Category> categoriesToCache = this.categories;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(name, "title");
                // When the list cannot be turned into JSON, nothing is written and any earlier
                // cache stays.
                String json = JsonUtils.toJson(categoriesToCache);
                if (json != null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(name, "title");
                    Intrinsics.checkNotNullParameter(json, "content");
                    // The same string is used as both the preferences file name and the key. Mode
                    // 0 is private mode. apply writes in the background, so the cache may lag a
                    // moment behind this call.
                    SharedPreferences.Editor edit = context.getSharedPreferences(name, 0).edit();
                    edit.putString(name, json);
                    edit.apply();
                }
            }
        }
    }

    @Override
    public FragmentHomeCategoryBinding createBinding() {
        // Inflating without a parent and without attaching leaves the root detached. Its root is
        // cast to LinearLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.fragment_home_category, null, false);
        // Each view is looked up in turn; the id of the first missing one is reported
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
        if (appBarLayout != null) {
            id = R.id.cl;
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl);
            if (constraintLayout != null) {
                id = R.id.fl;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl);
                if (frameLayout != null) {
                    id = R.id.iv;
                    ImageView arrowIcon = (ImageView) view.findViewById(R.id.iv);
                    if (arrowIcon != null) {
                        id = R.id.ll;
                        LinearLayout filterSection = (LinearLayout) view.findViewById(R.id.ll);
                        if (filterSection != null) {
                            id = R.id.back_image;
                            LinearLayout arrowRow = (LinearLayout) view.findViewById(R.id.back_image);
                            if (arrowRow != null) {
                                id = R.id.rv;
                                SpaceRecyclerView spaceRecyclerView = (SpaceRecyclerView) view.findViewById(R.id.rv);
                                if (spaceRecyclerView != null) {
                                    id = R.id.rv1;
                                    RecyclerView categoryTagList = (RecyclerView) view.findViewById(R.id.rv1);
                                    if (categoryTagList != null) {
                                        id = R.id.rv2;
                                        RecyclerView ageTagList = (RecyclerView) view.findViewById(R.id.rv2);
                                        if (ageTagList != null) {
                                            id = R.id.rv3;
                                            RecyclerView statusTagList = (RecyclerView) view.findViewById(R.id.rv3);
                                            if (statusTagList != null) {
                                                id = R.id.rv4;
                                                RecyclerView sortTagList = (RecyclerView) view.findViewById(R.id.rv4);
                                                if (sortTagList != null) {
                                                    id = R.id.spring_layout;
                                                    SpringLayout springLayout = (SpringLayout) view.findViewById(R.id.spring_layout);
                                                    if (springLayout != null) {
                                                        id = R.id.tv_check;
                                                        TextView summaryText = (TextView) view.findViewById(R.id.tv_check);
                                                        if (summaryText != null) {
                                                            FragmentHomeCategoryBinding inflate = new FragmentHomeCategoryBinding((LinearLayout) view, appBarLayout,
                                                                    constraintLayout, frameLayout, arrowIcon, filterSection, arrowRow, spaceRecyclerView,
                                                                    categoryTagList, ageTagList, statusTagList, sortTagList, springLayout, summaryText);
                                                            Intrinsics.checkNotNullExpressionValue(inflate,
                                                                    "FragmentHomeCategoryBind\u2026g.inflate(layoutInflater)");
                                                            return inflate;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the first one that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPage(Bean<Page> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.getCode() == 200 && bean.getData() != null) {
            Object data = bean.getData();
            Intrinsics.checkNotNull(data);
            // An empty or missing list changes nothing. page is not lowered here, so after an
            // empty later page the next load-more asks for the page after it.
            if (!(((Page) data).getList() == null || ((Page) bean.getData()).getList().isEmpty())) {
                Object pageData = bean.getData();
                Intrinsics.checkNotNull(pageData);
                List<Comic> pageComics = ((Page) pageData).getList();
                // Overwritten on every page, so it holds only this page's comics.
                this.comics = pageComics;
                // page is read when the answer arrives, so a loadComics issued since the request
                // may change which branch runs.
                if (this.page == 1) {
                    if (pageComics != null) {
                        ChapterHolder comicAdapterToReplace = this.comicAdapter;
                        if (comicAdapterToReplace != null) {
                            comicAdapterToReplace.setData(pageComics);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
                            throw null;
                        }
                    }
                    Context context = getContext();
                    if (context != null) {
                        Intrinsics.checkNotNullExpressionValue(context, "it");
                        // Only the first page is cached, under the class name followed by
                        // "comicList". initListeners restores it under the same name.
                        String name = Intrinsics.stringPlus(HomeCategoryFragment.class.getName(), "comicList");
                        List<Comic> comicsToCache = this.comics;
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(name, "title");
                        // If serialization yields null, the cache is left as it was and the method
                        // returns.
                        String json = JsonUtils.toJson(comicsToCache);
                        if (json != null) {
                            Intrinsics.checkNotNullParameter(context, "context");
                            Intrinsics.checkNotNullParameter(name, "title");
                            Intrinsics.checkNotNullParameter(json, "content");
                            SharedPreferences.Editor edit = context.getSharedPreferences(name, 0).edit();
                            edit.putString(name, json);
                            edit.apply();
                            return;
                        }
                        return;
                    }
                    return;
                } else if (pageComics != null) {
                    ChapterHolder comicAdapterToAppend = this.comicAdapter;
                    if (comicAdapterToAppend != null) {
                        comicAdapterToAppend.addData(pageComics);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public void initListeners() {
        // When statusBarHidden is set, data is requested here instead of on the first visible
        // hint, which is gated by firstLoad.
        if (this.statusBarHidden) {
            LayoutListener layoutListener = this.viewModel;
            if (layoutListener != null) {
                layoutListener.getCategories();
                loadComics();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        TagAdapter categoryAdapterToListen = this.categoryAdapter;
        if (categoryAdapterToListen != null) {
            // Selects the tapped category, refreshes the summary, turns the position into a
            // category id, and reloads from page 1.
            categoryAdapterToListen.itemClickListener = new ChapterHolder.ItemClickListener() {
                @Override
                public void onItemClick(View view, Object binding, Object data, int position) {
                    TagItemBinding tagItemBinding = (TagItemBinding) binding;
                    String t = (String) data;
                    Intrinsics.checkNotNullParameter(tagItemBinding, "binding");
                    Intrinsics.checkNotNullParameter(t, "data");
                    TagAdapter adapter = HomeCategoryFragment.this.categoryAdapter;
                    if (adapter != null) {
                        adapter.setSelected(position);
                        // The summary depends only on adapter selections, so it can be refreshed
                        // before the filter field changes.
                        HomeCategoryFragment.this.updateSelectedTags();
                        HomeCategoryFragment homeCategoryFragment = HomeCategoryFragment.this;
                        int num;
                        if (position == 0) {
                            num = 0;
                        } else {
                            List<Category> categoryList = homeCategoryFragment.categories;
                            Intrinsics.checkNotNull(categoryList);
                            // Tag 0 is the "All" entry placed ahead of the categories, so tag position
                            // maps to categories.get(position - 1). checkNotNull throws if categories is
                            // null here.
                            num = categoryList.get(position - 1).getId();
                        }
                        // For example, tapping position 3 sends categories.get(2).getId(). Tapping
                        // position 0 sends 0, meaning all categories.
                        homeCategoryFragment.categoryId = num;
                        HomeCategoryFragment.this.loadComics();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
            };
            TagAdapter ageAdapterToListen = this.ageAdapter;
            if (ageAdapterToListen != null) {
                ageAdapterToListen.itemClickListener = new ChapterHolder.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object binding, Object data, int position) {
                        TagItemBinding tagItemBinding = (TagItemBinding) binding;
                        String t = (String) data;
                        Intrinsics.checkNotNullParameter(tagItemBinding, "binding");
                        Intrinsics.checkNotNullParameter(t, "data");
                        TagAdapter adapter = HomeCategoryFragment.this.ageAdapter;
                        if (adapter != null) {
                            adapter.setSelected(position);
                            HomeCategoryFragment.this.updateSelectedTags();
                            // Position 0 gives 0, 1 gives 2 and 2 gives 3. Any other position
                            // keeps the previous ageFilter but still reloads.
                            if (position == 0) {
                                HomeCategoryFragment.this.ageFilter = 0;
                            } else if (position != 1) {
                                if (position == 2) {
                                    HomeCategoryFragment.this.ageFilter = 3;
                                }
                            } else {
                                HomeCategoryFragment.this.ageFilter = 2;
                            }
                            HomeCategoryFragment.this.loadComics();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("ageAdapter");
                        throw null;
                    }
                };
                TagAdapter statusAdapterToListen = this.statusAdapter;
                if (statusAdapterToListen != null) {
                    statusAdapterToListen.itemClickListener = new ChapterHolder.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, Object binding, Object data, int position) {
                            TagItemBinding tagItemBinding = (TagItemBinding) binding;
                            String t = (String) data;
                            Intrinsics.checkNotNullParameter(tagItemBinding, "binding");
                            Intrinsics.checkNotNullParameter(t, "data");
                            TagAdapter adapter = HomeCategoryFragment.this.statusAdapter;
                            if (adapter != null) {
                                adapter.setSelected(position);
                                HomeCategoryFragment.this.updateSelectedTags();
                                // Position 0 gives 0, 1 gives 2 and 2 gives 1. Any other position
                                // keeps the previous statusFilter.
                                if (position == 0) {
                                    HomeCategoryFragment.this.statusFilter = 0;
                                } else if (position != 1) {
                                    if (position == 2) {
                                        HomeCategoryFragment.this.statusFilter = 1;
                                    }
                                } else {
                                    HomeCategoryFragment.this.statusFilter = 2;
                                }
                                HomeCategoryFragment.this.loadComics();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("statusAdapter");
                            throw null;
                        }
                    };
                    TagAdapter sortAdapterToListen = this.sortAdapter;
                    if (sortAdapterToListen != null) {
                        sortAdapterToListen.itemClickListener = new ChapterHolder.ItemClickListener() {
                            @Override
                            public void onItemClick(View view, Object binding, Object data, int position) {
                                TagItemBinding tagItemBinding = (TagItemBinding) binding;
                                String t = (String) data;
                                Intrinsics.checkNotNullParameter(tagItemBinding, "binding");
                                Intrinsics.checkNotNullParameter(t, "data");
                                TagAdapter adapter = HomeCategoryFragment.this.sortAdapter;
                                if (adapter != null) {
                                    adapter.setSelected(position);
                                    HomeCategoryFragment.this.updateSelectedTags();
                                    // Position 0 gives sortOrder 2 and position 1 gives 1,
                                    // matching the initViews default of 2 for the first tag.
                                    if (position == 0) {
                                        HomeCategoryFragment.this.sortOrder = 2;
                                    } else if (position == 1) {
                                        HomeCategoryFragment.this.sortOrder = 1;
                                    }
                                    HomeCategoryFragment.this.loadComics();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("sortAdapter");
                                throw null;
                            }
                        };
                        // Slides the filter header and the summary text out once the app bar is fully collapsed
                        getBinding().appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                HomeCategoryFragment homeCategoryFragment = HomeCategoryFragment.this;
                                // Hides only when the offset equals the app bar height minus
                                // contentLayout's height. For example, with a 600px bar and a
                                // 150px content layout, an offset of -450 hides, and any other
                                // offset shows. The header moves up by its own height, and so does
                                // the summary.
                                if (appBarLayout.getHeight() - homeCategoryFragment.getBinding().contentLayout.getHeight() == Math.abs(verticalOffset)) {
                                    if (!homeCategoryFragment.headerHidden) {
                                        homeCategoryFragment.getBinding().contentLayout.animate().translationY(-((float) homeCategoryFragment.getBinding().contentLayout.getHeight())).start();
                                        homeCategoryFragment.getBinding().titleText.animate().translationY(-((float) homeCategoryFragment.getBinding().titleText.getHeight())).start();
                                        homeCategoryFragment.headerHidden = true;
                                        return;
                                    }
                                    return;
                                }
                                if (homeCategoryFragment.headerHidden) {
                                    homeCategoryFragment.getBinding().contentLayout.animate().translationY(0.0f).start();
                                    homeCategoryFragment.getBinding().titleText.animate().translationY(0.0f).start();
                                    homeCategoryFragment.headerHidden = false;
                                }
                            }
                        });
                        SpringLayout springLayout = getBinding().springLayout;
                        // Both gestures are turned on. Refresh restarts at page 1, and load-more
                        // fetches the next page with the same filters.
                        springLayout.setRefreshEnabled(true);
                        springLayout.setLoadMoreEnabled(true);
                        springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
                            @Override
                            public void onRefresh() {
                                HomeCategoryFragment.this.loadComics();
                            }

                            @Override
                            public void onLoadMore() {
                                HomeCategoryFragment homeCategoryFragment = HomeCategoryFragment.this;
                                // page goes up before the request. onError gives it back if the
                                // request fails, so a retry asks for the same page.
                                homeCategoryFragment.page++;
                                LayoutListener model = homeCategoryFragment.viewModel;
                                if (model != null) {
                                    model.getCategoryComics(HomeCategoryFragment.this.categoryId, HomeCategoryFragment.this.ageFilter, HomeCategoryFragment.this.statusFilter, HomeCategoryFragment.this.sortOrder, HomeCategoryFragment.this.page, 30);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        });
                        // Both views send taps to onClick, which reacts only to the ids
                        // R.id.back_image and R.id.tv_check.
                        getBinding().secondSection.setOnClickListener(this);
                        getBinding().titleText.setOnClickListener(this);
                        ChapterHolder comicAdapterToListen = this.comicAdapter;
                        if (comicAdapterToListen != null) {
                            // Opening a comic passes only its id, under the "id" key, to the
                            // details screen.
                            comicAdapterToListen.itemClickListener = new ChapterHolder.ItemClickListener() {
                                @Override
                                public void onItemClick(View view, Object binding, Object data, int position) {
                                    ComicItemBinding comicItemBinding = (ComicItemBinding) binding;
                                    Comic comic = (Comic) data;
                                    Intrinsics.checkNotNullParameter(comicItemBinding, "binding");
                                    Intrinsics.checkNotNullParameter(comic, "data");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", comic.getId());
                                    ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle);
                                }
                            };
                            Context context = getContext();
                            // Reads back what onCategories cached, under the same name. Without a
                            // context, or with nothing cached, categories stays null and
                            // fillCategoryTags does nothing.
                            this.categories = context != null ? (List) CacheStore.get(context, Intrinsics.stringPlus(HomeCategoryFragment.class.getName(), "category"), new TypeToken<List<? extends Category>>() {}) : null;
                            fillCategoryTags();
                            FragmentActivity activity = getActivity();
                            // Reads back the cached first page. A non-empty list fills the grid
                            // right away, until the next page-1 answer in onPage replaces it.
                            this.comics = activity != null ? (List) CacheStore.get(activity, Intrinsics.stringPlus(HomeCategoryFragment.class.getName(), "comicList"), new TypeToken<List<? extends Comic>>() {}) : null;
                            List<Comic> cachedComics = this.comics;
                            boolean cacheEmpty = true;
                            if (!(cachedComics == null || cachedComics.isEmpty())) {
                                cacheEmpty = false;
                            }
                            if (!cacheEmpty) {
                                ChapterHolder comicAdapterToFill = this.comicAdapter;
                                if (comicAdapterToFill != null) {
                                    List<Comic> comicsToShow = this.comics;
                                    Intrinsics.checkNotNull(comicsToShow);
                                    comicAdapterToFill.setData(comicsToShow);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
                                throw null;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sortAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("statusAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ageAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
        throw null;
    }

    /**
     * The grid and tags keep whatever they show. A failed load-more gives its page back, so the
     * next one asks for the same page.
     */
    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        // For example, a failed request for page 3 sets page to 2. A failed page 1 leaves page at
        // 1, since it never goes below 1.
        if (this.page > 1) {
            this.page--;
        }
    }
}
