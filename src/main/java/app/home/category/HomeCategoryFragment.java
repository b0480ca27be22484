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
 * Fragment in the home section that lists comics filtered by four tag rows: category, age, status
 * and sort order. Categories and the first page of comics are cached in shared preferences and
 * restored in setupView.
 */
public final class HomeCategoryFragment extends BaseFragment<FragmentHomeCategoryBinding> implements CategoryCallback {

    /**
     * Starts true, so the first offset callback that is not fully collapsed runs the slide-in
     * animation once and sets this to false.
     */
    public boolean headerHidden = true;
    /**
     * Whether the filter section is shown; starts false.
     */
    public boolean filterExpanded;
    public boolean statusBarHidden;
    /**
     * Cleared after the first lazy load from setUserVisibleHint.
     */
    public boolean firstLoad = true;

    /**
     * Set in initViews and used by every load, so any load before initViews throws.
     */
    public LayoutListener viewModel;
    public List<Category> categories;
    public List<Comic> comics;

    public TagAdapter tagAdapter1, tagAdapter2, tagAdapter3, tagAdapter4;
    public ComicAdapter comicAdapter;

    /**
     * Request filters sent with each load. 0 is what the "All" tags send for category, age and
     * status.
     */
    public int categoryId;
    public int ageFilter;
    public int statusFilter;
    public int sortOrder;
    /**
     * 1-based page number. loadComics resets it to 1 and load-more advances it.
     */
    public int page;

    /**
     * Header clicks: back_image toggles the filter section and its arrow icon, and tv_check
     * expands the app bar.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case R.id.back_image:
                // filterExpanded tracks whether the first section is shown; the icon is swapped to
                // match.
                if (filterExpanded) {
                    LinearLayout linearLayout = getBinding().firstSection;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.ll");
                    linearLayout.setVisibility(View.GONE);
                    getBinding().backImage.setImageResource(R.drawable.expand_more_24px);
                    filterExpanded = false;
                } else {
                    LinearLayout linearLayout = getBinding().firstSection;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.ll");
                    linearLayout.setVisibility(View.VISIBLE);
                    getBinding().backImage.setImageResource(R.drawable.expand_less_24px);
                    filterExpanded = true;
                }
                return;
            case R.id.tv_check:
                getBinding().appBar.setExpanded(true);
                return;
            default:
                return;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only the first time the fragment becomes visible, and firstLoad clears only after
        // the request is sent. viewModel is set in initViews, so a hint that arrives before then
        // throws.
        if (this.firstLoad && isVisibleToUser) {
            LayoutListener layoutListener = this.viewModel;
            if (layoutListener != null) {
                layoutListener.onStart();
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
        // Without a context nothing below runs, leaving the adapters and viewModel unset, and
        // later accesses to them throw.
        Context context = getContext();
        if (context != null) {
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
            this.viewModel = ViewModelLoader.get(this, ChapterViewModel.class);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            this.tagAdapter1 = new TagAdapter(context);
            RecyclerView recyclerView = getBinding().firstList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv1");
            // Tag rows use a six-column grid. Nested scrolling is off so they do not drive the app
            // bar, and the item animator is removed so selection changes redraw without animation.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
            RecyclerView recyclerView2 = getBinding().firstList;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.rv1");
            TagAdapter tagAdapter = this.tagAdapter1;
            if (tagAdapter != null) {
                recyclerView2.setAdapter(tagAdapter);
                RecyclerView recyclerView3 = getBinding().firstList;
                Intrinsics.checkNotNullExpressionValue(recyclerView3, "mBinding.rv1");
                recyclerView3.setNestedScrollingEnabled(false);
                RecyclerView recyclerView4 = getBinding().firstList;
                Intrinsics.checkNotNullExpressionValue(recyclerView4, "mBinding.rv1");
                recyclerView4.setItemAnimator(null);
                // Row one starts with only "All"; category names are added by fillCategoryTags
                // once they are loaded or restored.
                ArrayList arrayList = new ArrayList();
                String string = getString(R.string.details_tag_all);
                arrayList.add(string != null ? StringUtils.orDefault(string, "") : "");
                TagAdapter tagAdapter2 = this.tagAdapter1;
                if (tagAdapter2 != null) {
                    tagAdapter2.setData(arrayList);
                    TagAdapter tagAdapter3 = this.tagAdapter1;
                    if (tagAdapter3 != null) {
                        tagAdapter3.setSelected(0);
                        this.tagAdapter2 = new TagAdapter(context);
                        RecyclerView recyclerView5 = getBinding().secondList;
                        Intrinsics.checkNotNullExpressionValue(recyclerView5, "mBinding.rv2");
                        recyclerView5.setLayoutManager(new GridLayoutManager(context, 6));
                        RecyclerView recyclerView6 = getBinding().secondList;
                        Intrinsics.checkNotNullExpressionValue(recyclerView6, "mBinding.rv2");
                        TagAdapter tagAdapter4 = this.tagAdapter2;
                        if (tagAdapter4 != null) {
                            recyclerView6.setAdapter(tagAdapter4);
                            RecyclerView recyclerView7 = getBinding().secondList;
                            Intrinsics.checkNotNullExpressionValue(recyclerView7, "mBinding.rv2");
                            recyclerView7.setNestedScrollingEnabled(false);
                            RecyclerView recyclerView8 = getBinding().secondList;
                            Intrinsics.checkNotNullExpressionValue(recyclerView8, "mBinding.rv2");
                            recyclerView8.setItemAnimator(null);
                            // The age click handler maps by this order: All, juvenile, adult.
                            ArrayList arrayList2 = new ArrayList();
                            String string2 = getString(R.string.details_tag_all);
                            arrayList2.add(string2 != null ? StringUtils.orDefault(string2, "") : "");
                            String string3 = getString(R.string.category_age_juvenile);
                            arrayList2.add(string3 != null ? StringUtils.orDefault(string3, "") : "");
                            String string4 = getString(R.string.category_age_adult);
                            arrayList2.add(string4 != null ? StringUtils.orDefault(string4, "") : "");
                            TagAdapter tagAdapter5 = this.tagAdapter2;
                            if (tagAdapter5 != null) {
                                tagAdapter5.setData(arrayList2);
                                TagAdapter tagAdapter6 = this.tagAdapter2;
                                if (tagAdapter6 != null) {
                                    tagAdapter6.setSelected(0);
                                    this.tagAdapter3 = new TagAdapter(context);
                                    RecyclerView recyclerView9 = getBinding().thirdList;
                                    Intrinsics.checkNotNullExpressionValue(recyclerView9, "mBinding.rv3");
                                    recyclerView9.setLayoutManager(new GridLayoutManager(getContext(), 6));
                                    RecyclerView recyclerView10 = getBinding().thirdList;
                                    Intrinsics.checkNotNullExpressionValue(recyclerView10, "mBinding.rv3");
                                    TagAdapter tagAdapter7 = this.tagAdapter3;
                                    if (tagAdapter7 != null) {
                                        recyclerView10.setAdapter(tagAdapter7);
                                        RecyclerView recyclerView11 = getBinding().thirdList;
                                        Intrinsics.checkNotNullExpressionValue(recyclerView11, "mBinding.rv3");
                                        recyclerView11.setNestedScrollingEnabled(false);
                                        RecyclerView recyclerView12 = getBinding().thirdList;
                                        Intrinsics.checkNotNullExpressionValue(recyclerView12, "mBinding.rv3");
                                        recyclerView12.setItemAnimator(null);
                                        // The status click handler maps by this order: All,
                                        // ongoing, completed.
                                        ArrayList arrayList3 = new ArrayList();
                                        String string5 = getString(R.string.details_tag_all);
                                        arrayList3.add(string5 != null ? StringUtils.orDefault(string5, "") : "");
                                        String string6 = getString(R.string.book_status_ongoing);
                                        arrayList3.add(string6 != null ? StringUtils.orDefault(string6, "") : "");
                                        String string7 = getString(R.string.book_status_completed);
                                        arrayList3.add(string7 != null ? StringUtils.orDefault(string7, "") : "");
                                        TagAdapter tagAdapter8 = this.tagAdapter3;
                                        if (tagAdapter8 != null) {
                                            tagAdapter8.setData(arrayList3);
                                            TagAdapter tagAdapter9 = this.tagAdapter3;
                                            if (tagAdapter9 != null) {
                                                tagAdapter9.setSelected(0);
                                                this.tagAdapter4 = new TagAdapter(context);
                                                RecyclerView recyclerView13 = getBinding().fourthList;
                                                Intrinsics.checkNotNullExpressionValue(recyclerView13, "mBinding.rv4");
                                                recyclerView13.setLayoutManager(new GridLayoutManager(getContext(), 6));
                                                RecyclerView recyclerView14 = getBinding().fourthList;
                                                Intrinsics.checkNotNullExpressionValue(recyclerView14, "mBinding.rv4");
                                                TagAdapter tagAdapter10 = this.tagAdapter4;
                                                if (tagAdapter10 != null) {
                                                    recyclerView14.setAdapter(tagAdapter10);
                                                    RecyclerView recyclerView15 = getBinding().fourthList;
                                                    Intrinsics.checkNotNullExpressionValue(recyclerView15, "mBinding.rv4");
                                                    recyclerView15.setNestedScrollingEnabled(false);
                                                    RecyclerView recyclerView16 = getBinding().fourthList;
                                                    Intrinsics.checkNotNullExpressionValue(recyclerView16, "mBinding.rv4");
                                                    recyclerView16.setItemAnimator(null);
                                                    // The sort click handler maps by this order: hot,
                                                    // new.
                                                    ArrayList arrayList4 = new ArrayList();
                                                    String string8 = getString(R.string.homepage_tag_hot);
                                                    arrayList4.add(string8 != null ? StringUtils.orDefault(string8, "") : "");
                                                    String string9 = getString(R.string.homepage_tag_new);
                                                    arrayList4.add(string9 != null ? StringUtils.orDefault(string9, "") : "");
                                                    TagAdapter tagAdapter11 = this.tagAdapter4;
                                                    if (tagAdapter11 != null) {
                                                        tagAdapter11.setData(arrayList4);
                                                        TagAdapter tagAdapter12 = this.tagAdapter4;
                                                        if (tagAdapter12 != null) {
                                                            tagAdapter12.setSelected(0);
                                                            // Needs all four adapters filled and selected first,
                                                            // so it runs only after row four is set up.
                                                            updateSelectedTags();
                                                            this.comicAdapter = new ComicAdapter(context);
                                                            RecyclerView recyclerView17 = getBinding().recyclerView;
                                                            Intrinsics.checkNotNullExpressionValue(recyclerView17, "mBinding.rv");
                                                            // The comic grid has three columns.
                                                            recyclerView17.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                                            RecyclerView recyclerView18 = getBinding().recyclerView;
                                                            Intrinsics.checkNotNullExpressionValue(recyclerView18, "mBinding.rv");
                                                            ComicAdapter comicAdapter2 = this.comicAdapter;
                                                            if (comicAdapter2 != null) {
                                                                recyclerView18.setAdapter(comicAdapter2);
                                                                RecyclerView recyclerView19 = getBinding().recyclerView;
                                                                Intrinsics.checkNotNullExpressionValue(recyclerView19, "mBinding.rv");
                                                                recyclerView19.setItemAnimator(null);
                                                                // These defaults match index 0 in every row: all
                                                                // categories, all ages, all statuses, sort order 2,
                                                                // and the first page.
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
                                                        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
            throw null;
        }
    }

    /**
     * Builds the title summary. Rows one to three add their label only when not on index 0
     * ("All"), row four always adds its label, and labels are joined by two spaces. With labels A,
     * All, C and N selected the text is "A  C  N"; with every row at its default it is just the
     * first sort label. All four adapters must already be created, or this throws.
     */
    public final void updateSelectedTags() {
        StringBuilder sb = new StringBuilder();
        TagAdapter tagAdapter = this.tagAdapter1;
        if (tagAdapter != null) {
            int i = tagAdapter.selectedPosition;
            if (i != 0) {
                if (tagAdapter != null) {
                    List<String> list = tagAdapter.items;
                    if (tagAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
                        throw null;
                    }
                    sb.append(list.get(i));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
                    throw null;
                }
            }
            TagAdapter tagAdapter2 = this.tagAdapter2;
            if (tagAdapter2 != null) {
                if (tagAdapter2.selectedPosition != 0) {
                    if (!Intrinsics.areEqual(sb.toString(), "")) {
                        sb.append("  ");
                    }
                    TagAdapter tagAdapter3 = this.tagAdapter2;
                    if (tagAdapter3 != null) {
                        List<String> list2 = tagAdapter3.items;
                        if (tagAdapter3 != null) {
                            sb.append(list2.get(tagAdapter3.selectedPosition));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
                        throw null;
                    }
                }
                TagAdapter tagAdapter4 = this.tagAdapter3;
                if (tagAdapter4 != null) {
                    if (tagAdapter4.selectedPosition != 0) {
                        if (!Intrinsics.areEqual(sb.toString(), "")) {
                            sb.append("  ");
                        }
                        TagAdapter tagAdapter5 = this.tagAdapter3;
                        if (tagAdapter5 != null) {
                            List<String> list3 = tagAdapter5.items;
                            if (tagAdapter5 != null) {
                                sb.append(list3.get(tagAdapter5.selectedPosition));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                            throw null;
                        }
                    }
                    // Reached whether or not earlier rows added text, so the separator goes in
                    // only when something comes before the sort label.
                    if (!Intrinsics.areEqual(sb.toString(), "")) {
                        sb.append("  ");
                    }
                    TagAdapter tagAdapter6 = this.tagAdapter4;
                    if (tagAdapter6 != null) {
                        List<String> list4 = tagAdapter6.items;
                        if (tagAdapter6 != null) {
                            getBinding().titleText.setText(sb.append(list4.get(tagAdapter6.selectedPosition)).toString());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
            throw null;
        }
    }

    /**
     * Always restarts from page 1, so a filter change or refresh replaces the grid in onPage.
     * Requests 30 comics per page.
     */
    public final void loadComics() {
        this.page = 1;
        LayoutListener layoutListener = this.viewModel;
        if (layoutListener != null) {
            layoutListener.onLayout(this.categoryId, this.ageFilter, this.statusFilter, this.sortOrder, this.page, 30);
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
            ArrayList arrayList = new ArrayList();
            String string = getString(R.string.details_tag_all);
            arrayList.add(string != null ? StringUtils.orDefault(string, "") : "");
            List<Category> list = this.categories;
            Intrinsics.checkNotNull(list);
            list.removeIf(category -> category.getName() == null);
            for (Category category : list) {
                String name = category.getName();
                if (name != null) {
                    arrayList.add(name);
                }
            }
            TagAdapter tagAdapter = this.tagAdapter1;
            if (tagAdapter != null) {
                tagAdapter.setData(arrayList);
                TagAdapter tagAdapter2 = this.tagAdapter1;
                if (tagAdapter2 != null) {
                    tagAdapter2.setSelected(0);
                    // A grid of another category is reloaded for "All".
                    if (this.categoryId != 0) {
                        this.categoryId = 0;
                        loadComics();
                    }
                    updateSelectedTags();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
                throw null;
            }
        }
    }

    @Override
    public void onCategories(Bean<List<Category>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Only code 200 with data updates the tags. Any other answer keeps the tags restored from
        // the cache, or the lone "All" tag.
        if (bean.getCode() == 200 && bean.getData() != null) {
            this.categories = bean.getData();
            fillCategoryTags();
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, "it");
                // The preferences file name and the key are both the class name plus "category".
                // setupView reads this same key, so changing one side breaks the cache restore.
                String name = Intrinsics.stringPlus(HomeCategoryFragment.class.getName(), "category");
                List<Category> list = this.categories;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(name, "title");
                String json = JsonUtils.toJson(list);
                // Nothing is cached when serialisation yields null.
                if (json != null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(name, "title");
                    Intrinsics.checkNotNullParameter(json, "content");
                    // Mode 0 keeps the file private to the app; apply writes in the background
                    // without waiting.
                    SharedPreferences.Editor edit = context.getSharedPreferences(name, 0).edit();
                    edit.putString(name, json);
                    edit.apply();
                }
            }
        }
    }

    @Override
    public FragmentHomeCategoryBinding createBinding() {
        // Inflated without a parent. The root must be a LinearLayout, because the binding is built
        // on it.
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
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv);
                    if (imageView != null) {
                        id = R.id.ll;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll);
                        if (linearLayout != null) {
                            id = R.id.back_image;
                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.back_image);
                            if (linearLayout2 != null) {
                                id = R.id.rv;
                                SpaceRecyclerView spaceRecyclerView = (SpaceRecyclerView) view.findViewById(R.id.rv);
                                if (spaceRecyclerView != null) {
                                    id = R.id.rv1;
                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv1);
                                    if (recyclerView != null) {
                                        id = R.id.rv2;
                                        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.rv2);
                                        if (recyclerView2 != null) {
                                            id = R.id.rv3;
                                            RecyclerView recyclerView3 = (RecyclerView) view.findViewById(R.id.rv3);
                                            if (recyclerView3 != null) {
                                                id = R.id.rv4;
                                                RecyclerView recyclerView4 = (RecyclerView) view.findViewById(R.id.rv4);
                                                if (recyclerView4 != null) {
                                                    id = R.id.spring_layout;
                                                    SpringLayout springLayout = (SpringLayout) view.findViewById(R.id.spring_layout);
                                                    if (springLayout != null) {
                                                        id = R.id.tv_check;
                                                        TextView textView = (TextView) view.findViewById(R.id.tv_check);
                                                        if (textView != null) {
                                                            FragmentHomeCategoryBinding inflate = new FragmentHomeCategoryBinding((LinearLayout) view, appBarLayout,
                                                                    constraintLayout, frameLayout, imageView, linearLayout, linearLayout2, spaceRecyclerView,
                                                                    recyclerView, recyclerView2, recyclerView3, recyclerView4, springLayout, textView);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPage(Bean<Page> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.getCode() == 200 && bean.getData() != null) {
            Object data = bean.getData();
            Intrinsics.checkNotNull(data);
            // A non-200 code, missing data, or a null or empty list leaves the grid unchanged,
            // even on page 1. A filter with no results therefore keeps showing the previous items.
            if (!(((Page) data).getList() == null || ((Page) bean.getData()).getList().isEmpty())) {
                Object data2 = bean.getData();
                Intrinsics.checkNotNull(data2);
                List<Comic> list = ((Page) data2).getList();
                // Holds only the latest page received, not the whole list shown.
                this.comics = list;
                // Page 1 replaces the grid and is the only page cached. Later pages are appended
                // and never written to the cache.
                if (this.page == 1) {
                    if (list != null) {
                        ChapterHolder chapterHolder = this.comicAdapter;
                        if (chapterHolder != null) {
                            chapterHolder.setData(list);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("comicList3Adapter");
                            throw null;
                        }
                    }
                    Context context = getContext();
                    if (context != null) {
                        Intrinsics.checkNotNullExpressionValue(context, "it");
                        // Same preferences file and key that setupView reads back at startup.
                        String name = Intrinsics.stringPlus(HomeCategoryFragment.class.getName(), "comicList");
                        List<Comic> list2 = this.comics;
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(name, "title");
                        String json = JsonUtils.toJson(list2);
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
                } else if (list != null) {
                    ChapterHolder chapterHolder2 = this.comicAdapter;
                    if (chapterHolder2 != null) {
                        chapterHolder2.addData(list);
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
        // With statusBarHidden set, loading starts here during setup instead of waiting for the
        // first visibility hint.
        if (this.statusBarHidden) {
            LayoutListener layoutListener = this.viewModel;
            if (layoutListener != null) {
                layoutListener.onStart();
                loadComics();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        TagAdapter tagAdapter = this.tagAdapter1;
        if (tagAdapter != null) {
            tagAdapter.itemClickListener = new ChapterHolder.ItemClickListener() {
                @Override
                public void onItemClick(View view, Object binding, Object data, int i) {
                    TagItemBinding tagItemBinding = (TagItemBinding) binding;
                    String t = (String) data;
                    Intrinsics.checkNotNullParameter(tagItemBinding, "binding");
                    Intrinsics.checkNotNullParameter(t, "data");
                    TagAdapter adapter = HomeCategoryFragment.this.tagAdapter1;
                    if (adapter != null) {
                        adapter.setSelected(i);
                        HomeCategoryFragment.this.updateSelectedTags();
                        HomeCategoryFragment homeCategoryFragment = HomeCategoryFragment.this;
                        int num;
                        if (i == 0) {
                            num = 0;
                        } else {
                            List<Category> categoryList = homeCategoryFragment.categories;
                            Intrinsics.checkNotNull(categoryList);
                            // Tag 0 is the "All" entry placed ahead of the categories, so tag i
                            // maps to categories.get(i - 1). checkNotNull throws if categories is
                            // null here.
                            num = categoryList.get(i - 1).getId();
                        }
                        homeCategoryFragment.categoryId = num;
                        HomeCategoryFragment.this.loadComics();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
                    throw null;
                }
            };
            TagAdapter tagAdapter2 = this.tagAdapter2;
            if (tagAdapter2 != null) {
                tagAdapter2.itemClickListener = new ChapterHolder.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, Object binding, Object data, int i) {
                        TagItemBinding tagItemBinding = (TagItemBinding) binding;
                        String t = (String) data;
                        Intrinsics.checkNotNullParameter(tagItemBinding, "binding");
                        Intrinsics.checkNotNullParameter(t, "data");
                        TagAdapter adapter = HomeCategoryFragment.this.tagAdapter2;
                        if (adapter != null) {
                            adapter.setSelected(i);
                            HomeCategoryFragment.this.updateSelectedTags();
                            // Maps the tag index to the age filter: 0 → 0, 1 → 2, 2 → 3. Any other
                            // index leaves ageFilter as it was. The order must match the labels
                            // added in initViews.
                            if (i == 0) {
                                HomeCategoryFragment.this.ageFilter = 0;
                            } else if (i != 1) {
                                if (i == 2) {
                                    HomeCategoryFragment.this.ageFilter = 3;
                                }
                            } else {
                                HomeCategoryFragment.this.ageFilter = 2;
                            }
                            HomeCategoryFragment.this.loadComics();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
                        throw null;
                    }
                };
                TagAdapter tagAdapter3 = this.tagAdapter3;
                if (tagAdapter3 != null) {
                    tagAdapter3.itemClickListener = new ChapterHolder.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, Object binding, Object data, int i) {
                            TagItemBinding tagItemBinding = (TagItemBinding) binding;
                            String t = (String) data;
                            Intrinsics.checkNotNullParameter(tagItemBinding, "binding");
                            Intrinsics.checkNotNullParameter(t, "data");
                            TagAdapter adapter = HomeCategoryFragment.this.tagAdapter3;
                            if (adapter != null) {
                                adapter.setSelected(i);
                                HomeCategoryFragment.this.updateSelectedTags();
                                // Maps the tag index to the status filter: 0 → 0, 1 (ongoing) → 2,
                                // 2 (completed) → 1. The values do not follow tag order.
                                if (i == 0) {
                                    HomeCategoryFragment.this.statusFilter = 0;
                                } else if (i != 1) {
                                    if (i == 2) {
                                        HomeCategoryFragment.this.statusFilter = 1;
                                    }
                                } else {
                                    HomeCategoryFragment.this.statusFilter = 2;
                                }
                                HomeCategoryFragment.this.loadComics();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                            throw null;
                        }
                    };
                    TagAdapter tagAdapter4 = this.tagAdapter4;
                    if (tagAdapter4 != null) {
                        tagAdapter4.itemClickListener = new ChapterHolder.ItemClickListener() {
                            @Override
                            public void onItemClick(View view, Object binding, Object data, int i) {
                                TagItemBinding tagItemBinding = (TagItemBinding) binding;
                                String t = (String) data;
                                Intrinsics.checkNotNullParameter(tagItemBinding, "binding");
                                Intrinsics.checkNotNullParameter(t, "data");
                                TagAdapter adapter = HomeCategoryFragment.this.tagAdapter4;
                                if (adapter != null) {
                                    adapter.setSelected(i);
                                    HomeCategoryFragment.this.updateSelectedTags();
                                    // Tag 0 sends sort order 2 and tag 1 sends 1; 2 is also the
                                    // default initViews sets for tag 0.
                                    if (i == 0) {
                                        HomeCategoryFragment.this.sortOrder = 2;
                                    } else if (i == 1) {
                                        HomeCategoryFragment.this.sortOrder = 1;
                                    }
                                    HomeCategoryFragment.this.loadComics();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
                                throw null;
                            }
                        };
                        // Slides the filter header and the summary text out once the app bar is fully collapsed
                        getBinding().appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                                HomeCategoryFragment homeCategoryFragment = HomeCategoryFragment.this;
                                // The app bar counts as fully collapsed when it has scrolled by
                                // its height minus contentLayout's height. For example, a 600 px
                                // bar with a 120 px contentLayout hides at offset -480 and shows
                                // again at any other offset. headerHidden stops each animation
                                // from restarting on every offset callback.
                                if (appBarLayout.getHeight() - homeCategoryFragment.getBinding().contentLayout.getHeight() == Math.abs(i)) {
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
                        springLayout.setRefreshEnabled(true);
                        springLayout.setLoadMoreEnabled(true);
                        springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
                            @Override
                            public void onRefresh() {
                                // Same as a filter change: back to page 1 with the current
                                // filters.
                                HomeCategoryFragment.this.loadComics();
                            }

                            @Override
                            public void onLoadMore() {
                                // page is incremented before the request, so it names the page
                                // being fetched. After two load-mores it asks for page 3 with size
                                // 30.
                                HomeCategoryFragment homeCategoryFragment = HomeCategoryFragment.this;
                                homeCategoryFragment.page++;
                                LayoutListener model = homeCategoryFragment.viewModel;
                                if (model != null) {
                                    model.onLayout(HomeCategoryFragment.this.categoryId, HomeCategoryFragment.this.ageFilter, HomeCategoryFragment.this.statusFilter, HomeCategoryFragment.this.sortOrder, HomeCategoryFragment.this.page, 30);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        });
                        getBinding().secondSection.setOnClickListener(this);
                        getBinding().titleText.setOnClickListener(this);
                        ChapterHolder chapterHolder = this.comicAdapter;
                        if (chapterHolder != null) {
                            chapterHolder.itemClickListener = new ChapterHolder.ItemClickListener() {
                                @Override
                                public void onItemClick(View view, Object binding, Object data, int i) {
                                    ComicItemBinding comicItemBinding = (ComicItemBinding) binding;
                                    Comic comic = (Comic) data;
                                    Intrinsics.checkNotNullParameter(comicItemBinding, "binding");
                                    Intrinsics.checkNotNullParameter(comic, "data");
                                    Bundle bundle = new Bundle();
                                    // The details screen receives the comic id under the key "id".
                                    bundle.putString("id", comic.getId());
                                    ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle);
                                }
                            };
                            // Restores cached categories and the first page of comics. With no
                            // context or no cache the lists stay null, row one keeps only "All",
                            // and the grid stays empty until onPage fills it.
                            Context context = getContext();
                            this.categories = context != null ? (List) CacheStore.get(context, Intrinsics.stringPlus(HomeCategoryFragment.class.getName(), "category"), new TypeToken<List<? extends Category>>() {}) : null;
                            fillCategoryTags();
                            FragmentActivity activity = getActivity();
                            this.comics = activity != null ? (List) CacheStore.get(activity, Intrinsics.stringPlus(HomeCategoryFragment.class.getName(), "comicList"), new TypeToken<List<? extends Comic>>() {}) : null;
                            List<Comic> list = this.comics;
                            boolean z = true;
                            // A null or empty cached list leaves the adapter untouched.
                            if (!(list == null || list.isEmpty())) {
                                z = false;
                            }
                            if (!z) {
                                ChapterHolder chapterHolder2 = this.comicAdapter;
                                if (chapterHolder2 != null) {
                                    List<Comic> list2 = this.comics;
                                    Intrinsics.checkNotNull(list2);
                                    chapterHolder2.setData(list2);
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
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter4");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tagAdapter3");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tagAdapter2");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tagAdapter1");
        throw null;
    }

    /**
     * The grid and tags keep whatever they show. A failed load-more gives its page back, so the
     * next one asks for the same page.
     */
    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        if (this.page > 1) {
            this.page--;
        }
    }
}
