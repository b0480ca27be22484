/*
 * Builds a bottom dialog that lists a comic's chapters and keeps its controls in step with the
 * list. The constructor inflates the layout and checks each required view. It then wraps the root
 * in a DialogBuilder and attaches a vertical LinearLayoutManager and a ChapterAdapter. It also
 * wires clicks for the sort, skip and target controls and adds a scroll listener. setChapters must
 * run before the skip control or the next/previous lookups with a selection, because those read
 * chapters through checkNotNull. Sorting only flips the layout manager's reverse and
 * stack-from-end flags, so indices, selection and neighbours stay in data order, while the skip
 * target and skip-button visibility follow the flags.
 */
package app.reader.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.model.bean.ChapterList;
import com.welvevex.comic.mvvm.model.bean.Comic;

import java.util.Collection;
import java.util.List;

import app.reader.adapter.ChapterAdapter;
import app.ui.binding.BookDetailBinding2;
import com.stats.core.click.ClickAspect;
import app.ui.dialog.DialogBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 章节目录浮层：显示漫画章节列表，支持跳到首尾、定位当前章节和正序/倒序切换。
 */
public final class ChapterListPopup implements View.OnClickListener {
    /**
     * View binding for the inflated catalog layout; assigned once in the constructor and read by
     * every method that touches a view, each of which throws if it is null.
     */
    public BookDetailBinding2 binding;

    /**
     * Adapter built in the constructor; its selectedPosition drives scrollToSelected and the
     * next/previous lookups, and those lookups read neighbours from its items list.
     */
    public ChapterAdapter adapter;

    /**
     * Chapter list last passed to setChapters, held by reference; null until then, and
     * indexOfChapter treats null as no match while the skip control and the next/previous lookups
     * throw on it.
     */
    public List<ChapterList> chapters;

    /**
     * Only its reverseLayout flag tells the skip control and updateSkipButton which end of the
     * list is the target.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Bottom-anchored dialog holding the catalog root; show() displays it.
     */
    public DialogBuilder popup;

    /**
     * 0 means the label reads 降序 with normal layout, 1 means the label reads 升序 with reversed,
     * end-stacked layout; only the sort control changes it.
     */
    public int sortState;

    public ChapterListPopup(Context context) {
        // Inflated without a parent, so the root stays unattached; the cast further down requires
        // that root to be a FrameLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_catalog, null, false);
        // missingId is reassigned before each lookup, so when a lookup fails it still holds the id that
        // was not found, and the error below reports that exact view.
        int missingId = R.id.iv_skip;
        ImageView skipImage = inflate.findViewById(R.id.iv_skip);
        if (skipImage != null) {
            missingId = R.id.iv_sort;
            ImageView sortImage = inflate.findViewById(R.id.iv_sort);
            if (sortImage != null) {
                missingId = R.id.iv_target;
                ImageView targetImage = inflate.findViewById(R.id.iv_target);
                if (targetImage != null) {
                    missingId = R.id.ll_header;
                    LinearLayout headerLayout = inflate.findViewById(R.id.ll_header);
                    if (headerLayout != null) {
                        missingId = R.id.ll_sort;
                        LinearLayout sortLayout = inflate.findViewById(R.id.ll_sort);
                        if (sortLayout != null) {
                            missingId = R.id.rv;
                            RecyclerView recyclerView = inflate.findViewById(R.id.rv);
                            if (recyclerView != null) {
                                missingId = R.id.tv_count;
                                TextView countText = inflate.findViewById(R.id.tv_count);
                                if (countText != null) {
                                    missingId = R.id.tv_name;
                                    TextView nameText = inflate.findViewById(R.id.tv_name);
                                    if (nameText != null) {
                                        missingId = R.id.tv_sort;
                                        TextView sortText = inflate.findViewById(R.id.tv_sort);
                                        if (sortText != null) {
                                            missingId = R.id.tv_status;
                                            ImageView statusImage = inflate.findViewById(R.id.tv_status);
                                            if (statusImage != null) {
                                                // Relies on the layout's root element being a
                                                // FrameLayout; any other root type throws
                                                // ClassCastException here.
                                                FrameLayout frameLayout = (FrameLayout) inflate;
                                                // Arguments go in this fixed order; swapping two
                                                // views of the same type would still compile but
                                                // bind the wrong fields.
                                                BookDetailBinding2 catalogBinding = new BookDetailBinding2(frameLayout, skipImage, sortImage, targetImage, headerLayout, sortLayout, recyclerView, countText, nameText, sortText, statusImage);

                                                Intrinsics.checkNotNullExpressionValue(catalogBinding, "ViewCatalogBinding.infla\u2026utInflater.from(context))");
                                                this.binding = catalogBinding;
                                                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                                                // The dialog's content is the same root the binding
                                                // holds, so view updates made through binding show
                                                // inside the dialog.
                                                DialogBuilder dialogBuilder = new DialogBuilder(context, frameLayout, Gravity.BOTTOM);

                                                dialogBuilder.setSize(true, false);
                                                dialogBuilder.apply();
                                                this.popup = dialogBuilder;
                                                this.adapter = new ChapterAdapter(context);
                                                // Vertical and not reversed at the start, which
                                                // matches the initial sortState of 0.
                                                this.layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                                                BookDetailBinding2 bindingForManager = this.binding;
                                                if (bindingForManager != null) {
                                                    RecyclerView listForManager = bindingForManager.recyclerView;
                                                    Intrinsics.checkNotNullExpressionValue(listForManager, "binding.rv");
                                                    listForManager.setLayoutManager(this.layoutManager);
                                                    BookDetailBinding2 bindingForAdapter = this.binding;
                                                    if (bindingForAdapter != null) {
                                                        RecyclerView listForAdapter = bindingForAdapter.recyclerView;
                                                        Intrinsics.checkNotNullExpressionValue(listForAdapter, "binding.rv");
                                                        listForAdapter.setAdapter(this.adapter);
                                                        BookDetailBinding2 bindingForSortClick = this.binding;
                                                        if (bindingForSortClick != null) {
                                                            // All three controls share this object as their
                                                            // listener; onClick tells them apart by view id.
                                                            bindingForSortClick.llSort.setOnClickListener(this);
                                                            BookDetailBinding2 bindingForSkipClick = this.binding;
                                                            if (bindingForSkipClick != null) {
                                                                bindingForSkipClick.ivSkip.setOnClickListener(this);
                                                                BookDetailBinding2 bindingForTargetClick = this.binding;
                                                                if (bindingForTargetClick != null) {
                                                                    bindingForTargetClick.ivTarget.setOnClickListener(this);
                                                                    BookDetailBinding2 bindingForScroll = this.binding;
                                                                    if (bindingForScroll != null) {
                                                                        // Registered last, after the layout manager and
                                                                        // adapter are attached, and handed this popup
                                                                        // instance.
                                                                        bindingForScroll.recyclerView.addOnScrollListener(new ChapterScrollListener(this));
                                                                        // Normal exit; reaching here skips the missing-view
                                                                        // throw after the nested blocks.
                                                                        return;
                                                                    } else {
                                                                        // binding was assigned just above, so this branch is
                                                                        // not reached;
                                                                        // throwUninitializedPropertyAccessException throws
                                                                        // on its own, and the throw null after it never
                                                                        // runs.
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                                                    throw null;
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
        // Reached only when one of the findViewById calls above returned null; missingId is the id of that
        // view.
        String missingName = String.valueOf(inflate.getResources().getResourceName(missingId));
        // With an empty name only the fixed prefix is used; otherwise the full resource name, in
        // the form package:id/rv, is appended.
        throw new NullPointerException(missingName.length() != 0 ? "Missing required view with ID: ".concat(missingName) : new String("Missing required view with ID: "));
    }

    @Override
    public void onClick(View view) {
        // Runs for every click, before the id dispatch below.
        ClickAspect.onViewClick(view);
        Intrinsics.checkNotNullParameter(view, "v");
        // Ids other than the skip, target and sort controls fall through to a bare return and do
        // nothing.
        int id = view.getId();
        if (id != R.id.iv_skip) {
            if (id != R.id.iv_target) {
                if (id == R.id.ll_sort) {
                    // Toggles the state: 0 becomes 1 with reversed, end-stacked layout, and 1
                    // becomes 0 with both flags cleared.
                    if (this.sortState == 0) {
                        this.sortState = 1;
                        BookDetailBinding2 bindingForAscLabel = this.binding;
                        if (bindingForAscLabel != null) {
                            TextView sortText = bindingForAscLabel.tvSort;
                            Intrinsics.checkNotNullExpressionValue(sortText, "binding.tvSort");
                            sortText.setText("升序");
                            BookDetailBinding2 bindingForAscIcon = this.binding;
                            if (bindingForAscIcon != null) {
                                bindingForAscIcon.ivSort.setImageResource(R.mipmap.ic_sort_asc);
                                LinearLayoutManager linearLayoutManager = this.layoutManager;
                                Intrinsics.checkNotNull(linearLayoutManager);
                                // reverseLayout and stackFromEnd always change as a pair here,
                                // while updateSkipButton and the skip branch read only
                                // reverseLayout.
                                linearLayoutManager.setReverseLayout(true);
                                LinearLayoutManager linearLayoutManager2 = this.layoutManager;
                                Intrinsics.checkNotNull(linearLayoutManager2);
                                linearLayoutManager2.setStackFromEnd(true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");

                            throw null;
                        }
                    } else {
                        this.sortState = 0;
                        BookDetailBinding2 bindingForDescLabel = this.binding;
                        if (bindingForDescLabel != null) {
                            TextView sortText = bindingForDescLabel.tvSort;
                            Intrinsics.checkNotNullExpressionValue(sortText, "binding.tvSort");
                            sortText.setText("降序");
                            BookDetailBinding2 bindingForDescIcon = this.binding;
                            if (bindingForDescIcon != null) {
                                bindingForDescIcon.ivSort.setImageResource(R.mipmap.ic_sort_desc);
                                LinearLayoutManager linearLayoutManager3 = this.layoutManager;
                                Intrinsics.checkNotNull(linearLayoutManager3);
                                linearLayoutManager3.setReverseLayout(false);
                                LinearLayoutManager linearLayoutManager4 = this.layoutManager;
                                Intrinsics.checkNotNull(linearLayoutManager4);
                                linearLayoutManager4.setStackFromEnd(false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");

                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");

                            throw null;
                        }
                    }
                    // The direction change moves the skip target to the other end, so the button's
                    // visibility is recomputed for the new flags.
                    updateSkipButton();
                    return;
                }
                return;
            }
            // The target control scrolls back to the adapter's selected chapter and refreshes the
            // skip button.
            scrollToSelected();
            return;
        }
        // Skip control: chapters must already be set or checkNotNull throws; an empty list leaves
        // the scroll position unchanged.
        Collection<ChapterList> collection = this.chapters;
        Intrinsics.checkNotNull(collection);
        if (!collection.isEmpty()) {
            LinearLayoutManager linearLayoutManager5 = this.layoutManager;
            Intrinsics.checkNotNull(linearLayoutManager5);
            // When reverseLayout is set, the target is the last index (for example 120 chapters gives position
            // 119); otherwise it is position 0.
            if (linearLayoutManager5.getReverseLayout()) {
                BookDetailBinding2 bindingForLast = this.binding;
                if (bindingForLast != null) {
                    RecyclerView recyclerView = bindingForLast.recyclerView;
                    List<ChapterList> list = this.chapters;
                    Intrinsics.checkNotNull(list);
                    recyclerView.scrollToPosition(list.size() - 1);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");

                throw null;
            }
            BookDetailBinding2 bindingForFirst = this.binding;
            if (bindingForFirst != null) {
                bindingForFirst.recyclerView.scrollToPosition(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

                throw null;
            }
        }
    }

    /**
     * Linear scan that returns the first index whose chapter id equals id, compared null-safely
     * with areEqual; returns -1 when chapters is null, empty or holds no match. Example: ids a, b,
     * c and id b gives 1.
     */
    public final int indexOfChapter(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        List<ChapterList> chapterList = this.chapters;
        if (chapterList != null) {
            Intrinsics.checkNotNull(chapterList);
            if (chapterList.size() > 0) {
                Collection<ChapterList> collection = this.chapters;
                Intrinsics.checkNotNull(collection);
                int size = collection.size();
                // size is read once before the loop, so the list must not shrink during the scan
                // or get(i) goes out of range.
                for (int i = 0; i < size; i++) {
                    List<ChapterList> list = this.chapters;
                    Intrinsics.checkNotNull(list);
                    if (Intrinsics.areEqual(list.get(i).getChapter_id(), id)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Shows or hides the skip control from the visible range and the sort direction; called after
     * each sort toggle and from scrollToSelected.
     */
    public final void updateSkipButton() {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        Intrinsics.checkNotNull(linearLayoutManager);
        // Both positions are NO_POSITION (-1) when nothing is laid out. With an empty list and
        // reverseLayout clear, -1 <= 0 hides the button. With reverseLayout set, -1 < 0 - 1 is
        // false, so the button is hidden too.
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        LinearLayoutManager linearLayoutManager2 = this.layoutManager;
        Intrinsics.checkNotNull(linearLayoutManager2);
        int lastPosition = linearLayoutManager2.findLastVisibleItemPosition();
        LinearLayoutManager linearLayoutManager3 = this.layoutManager;
        Intrinsics.checkNotNull(linearLayoutManager3);
        // 按当前排序，列表未停在跳转目标一端时显示跳转按钮
        showSkip:
        {
            // The button is hidden when reverseLayout is clear and the first visible position is at most 0, or
            // when reverseLayout is set and the last visible position is at least size - 1. In every other
            // case it is shown. Example with reverseLayout set and 50 chapters: last visible 30 shows it, last
            // visible 49 hides it.
            if (linearLayoutManager3.getReverseLayout() || firstPosition <= 0) {
                LinearLayoutManager linearLayoutManager4 = this.layoutManager;
                Intrinsics.checkNotNull(linearLayoutManager4);
                if (linearLayoutManager4.getReverseLayout()) {
                    // When reverseLayout is set, chapters must be non-null here, so this method must not run
                    // with reverseLayout set before setChapters.
                    List<ChapterList> list = this.chapters;
                    Intrinsics.checkNotNull(list);
                    if (lastPosition < list.size() - 1) {
                        break showSkip;
                    }
                }
                BookDetailBinding2 bindingForHide = this.binding;
                if (bindingForHide != null) {
                    ImageView skipImage = bindingForHide.ivSkip;
                    Intrinsics.checkNotNullExpressionValue(skipImage, "binding.ivSkip");
                    skipImage.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
            }
        }
        BookDetailBinding2 bindingForShow = this.binding;
        if (bindingForShow != null) {
            ImageView skipImage = bindingForShow.ivSkip;
            Intrinsics.checkNotNullExpressionValue(skipImage, "binding.ivSkip");
            skipImage.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }
    }

    /**
     * Scrolls only when the selected position lies in 0..itemCount-1, so a selection of -1, or 20
     * with 20 items, leaves the scroll unchanged; the skip button is refreshed in every
     * non-throwing case.
     */
    public final void scrollToSelected() {
        ChapterAdapter chapterAdapter = this.adapter;
        if (chapterAdapter != null) {
            int selectedIndex = chapterAdapter.selectedPosition;
            if (selectedIndex >= 0) {
                if (chapterAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");

                    throw null;
                }
                if (selectedIndex < chapterAdapter.getItemCount()) {
                    BookDetailBinding2 viewCatalogBinding = this.binding;
                    if (viewCatalogBinding != null) {
                        RecyclerView recyclerView = viewCatalogBinding.recyclerView;
                        ChapterAdapter selectionAdapter = this.adapter;
                        if (selectionAdapter != null) {
                            recyclerView.scrollToPosition(selectionAdapter.selectedPosition);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");

                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;
                    }
                }
            }
            updateSkipButton();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");

        throw null;
    }

    /**
     * Returns the chapter one index after the selection, or null when nothing is selected
     * (negative) or the selection is the last index; sort order does not affect it. Example: with
     * 10 chapters, selected 3 gives item 4 and selected 9 gives null. The bound is checked against
     * chapters but the item is read from adapter.items, so both must hold the same number of
     * entries.
     */
    public final ChapterList getNextChapter() {
        ChapterAdapter chapterAdapter = this.adapter;
        if (chapterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");

            throw null;
        }
        int i = chapterAdapter.selectedPosition;
        if (i >= 0) {
            List<ChapterList> list = this.chapters;
            Intrinsics.checkNotNull(list);
            if (i < list.size() - 1) {
                ChapterAdapter itemsAdapter = this.adapter;
                if (itemsAdapter != null) {
                    return itemsAdapter.items.get(i + 1);
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");

                throw null;
            }
        }
        return null;
    }

    /**
     * Stores the list by reference, writes the count label and passes the same list to the
     * adapter; it does not move the scroll position or refresh the skip button.
     */
    public final void setChapters(List<ChapterList> list) {
        Intrinsics.checkNotNullParameter(list, "chapterLists");
        this.chapters = list;
        StringBuilder sb = new StringBuilder();
        // The label is a fixed leading character, then the count, then 话; for example, 120
        // chapters gives that character followed by 120话.
        sb.append((char) 20849);
        sb.append(list.size());
        sb.append("话");
        String countLabel = sb.toString();
        BookDetailBinding2 viewCatalogBinding = this.binding;
        if (viewCatalogBinding != null) {
            TextView countText = viewCatalogBinding.tvCount;
            Intrinsics.checkNotNullExpressionValue(countText, "binding.tvCount");
            countText.setText(countLabel);
            ChapterAdapter chapterAdapter = this.adapter;
            if (chapterAdapter != null) {
                chapterAdapter.setData(list);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");

                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }
    }

    /**
     * Counterpart of getNextChapter: returns the chapter one index before the selection, or null
     * when the selection is 0 or less or not below chapters.size(). Example: selected 0 gives
     * null, selected 5 gives item 4.
     */
    public final ChapterList getPreviousChapter() {
        ChapterAdapter chapterAdapter = this.adapter;
        if (chapterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");

            throw null;
        }
        int i = chapterAdapter.selectedPosition;
        if (i <= 0) {
            return null;
        }
        List<ChapterList> list = this.chapters;
        Intrinsics.checkNotNull(list);
        if (i >= list.size()) {
            return null;
        }
        ChapterAdapter itemsAdapter = this.adapter;
        if (itemsAdapter != null) {
            return itemsAdapter.items.get(i - 1);
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");

        throw null;
    }

    /**
     * Scrolls to the selected chapter and refreshes the skip button before showing, so the list
     * opens at the current chapter; checkNotNull fails only if the public popup field was set to
     * null after construction.
     */
    public final void show() {
        scrollToSelected();
        DialogBuilder dialogBuilder = this.popup;
        Intrinsics.checkNotNull(dialogBuilder);
        dialogBuilder.show();
    }

    /**
     * A null comic leaves the title and badge as they were.
     */
    public final void bindComic(Comic comic) {
        if (comic != null) {
            BookDetailBinding2 bindingForName = this.binding;
            if (bindingForName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

                throw null;
            }
            TextView nameText = bindingForName.tvName;
            Intrinsics.checkNotNullExpressionValue(nameText, "binding.tvName");
            nameText.setText(comic.getTitle());
            BookDetailBinding2 bindingForStatus = this.binding;
            if (bindingForStatus == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

                throw null;
            }
            // The end badge follows comic.isEnd(): finished or still running.
            bindingForStatus.tvStatus.setImageResource(comic.isEnd() ? R.mipmap.ic_catalog_end : com.iBookStar.R.mipmap.ic_catalog_serial);
        }
    }

    /**
     * Non-null accessor; throws UninitializedPropertyAccessException only if the public field was
     * set to null after construction.
     */
    public final ChapterAdapter getAdapter() {
        ChapterAdapter chapterAdapter = this.adapter;
        if (chapterAdapter != null) {
            return chapterAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");

        throw null;
    }
}
