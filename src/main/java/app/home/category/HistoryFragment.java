/*
 * Shows reading history stored through greenDAO, with an edit mode for selecting rows to delete
 * and a three-column comic grid shown when history is empty. loadHistory queries the history table
 * and fills HistoryAdapter. updateEmptyView then toggles the empty scroll view and asks
 * likeViewModel to load comics, and onSuccess puts returned comics into likeAdapter. Selection
 * state lives in adapter.selections, one Boolean per row. updateCheckAllState and
 * updateDeleteButton read it and cache the results in allChecked and hasSelection, which the click
 * handlers rely on, so both must run after any change to selections.
 */
package app.home.category;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvevex.comic.R;
import com.welvevex.comic.mvvm.model.bean.Comic;
import com.welvevex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.welvevex.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.welvevex.comic.mvvm.view.activity.ComicDetailsActivity;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

import app.activity.ActivityStack;
import app.data.DataBus;
import app.data.db.DaoHolder;
import app.comic.reader.mvvm.view.adapter.ComicAdapter;
import app.home.category.HistoryAdapter;
import app.home.common.RefreshListener;
import app.comic.reader.mvvm.view.util.StringUtils;
import app.net.LikeServer;
import app.net.LikeCallback;
import app.chapter.LikeViewModel;
import app.ui.base.BaseFragment;
import app.ui.base.ChapterHolder;
import core.base.common.activity.ViewModelLoader;
import app.ui.binding.ComicItemBinding;
import app.ui.binding.DialogTipsNewEditionBinding;
import app.ui.binding.FragmentShelfHistoryBinding;
import app.ui.binding.ItemHistoryBinding;
import app.ui.dialog.DialogBuilder;
import core.base.event.BusEvent;

/** 历史记录页面 */
public final class HistoryFragment extends BaseFragment<FragmentShelfHistoryBinding> implements LikeCallback {
  /**
   * True only when the list has rows and every selection is true; set by updateCheckAllState and
   * inverted by the select-all click.
   */
  public boolean allChecked;
  /**
   * Created in initViews; loadLikes is called each time the history list ends up empty.
   */
  public LikeServer likeViewModel;
  public ComicAdapter likeAdapter;
  public HistoryAdapter adapter;
  /**
   * Cached by updateDeleteButton; the delete section opens its confirmation dialog only while this
   * is true.
   */
  public boolean hasSelection;

  @Override
  public void initListeners() {
    // 下拉更新
    getBinding().springLayout.setRefreshEnabled(true);
    // Only refresh is handled and onLoadMore is empty; pulling down re-runs loadHistory.
    getBinding().springLayout.setOnRefreshLoadMoreListener(
        new SpringLayout.OnRefreshLoadMoreListener() {
          @Override
          public void onRefresh() {
            loadHistory();
          }

          @Override
          public void onLoadMore() {}
        });
    // 添加监听器
    adapter.itemClickListener =
        new ChapterHolder.ItemClickListener<ItemHistoryBinding, DtoComicHistory>() {
          @Override
          public void onItemClick(
              View view,
              ItemHistoryBinding binding,
              DtoComicHistory data,
              int position) {
            // updateCheckAllState() 检查是否全选并更新 ui
            updateCheckAllState();
            // updateDeleteButton() 检查是否有选中item并更新ui
            updateDeleteButton();
          }
        };
    // Tapping a comic in the grid opens ComicDetailsActivity with the comic id in a Bundle under
    // the key "id".
    likeAdapter.itemClickListener =
        new ChapterHolder.ItemClickListener<ComicItemBinding, Comic>() {
          @Override
          public void onItemClick(
              View view,
              ComicItemBinding binding,
              Comic data,
              int position) {
            // 启动漫画详情页
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getId());
            ActivityStack.startActivityWithExtras(
                ComicDetailsActivity.class, bundle);
          }
        };
    // The fragment handles both clicks in onClick: the first section toggles select-all, the
    // second opens the delete confirmation.
    getBinding().firstSection.setOnClickListener(this);
    getBinding().secondSection.setOnClickListener(this);
  }

  @Override
  public void onSuccess(Bean<List<Comic>> bean) {
    // Any response without code 200, or with null data, is ignored, leaving the grid and third
    // section as they were.
    if (bean.getCode() == 200 && bean.getData() != null) {
      // item设置
      likeAdapter.setData(bean.getData());
      getBinding().thirdSection.setVisibility(View.VISIBLE);
    }
  }


  public RefreshListener onRefreshListener;

  @Override
  public FragmentShelfHistoryBinding createBinding() {
    FragmentShelfHistoryBinding binding =
        FragmentShelfHistoryBinding.inflate(getLayoutInflater());
    return binding;
  }

  @Override
  public void initViews() {
    Context context = getContext();
    if (context != null) {
      // Everything here needs a context; initListeners assumes adapter and likeAdapter were
      // created here.
      likeViewModel = ViewModelLoader.get(this, LikeViewModel.class);
      adapter = new HistoryAdapter(context);
      getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      getBinding().recyclerView.setAdapter(adapter);
      // With no item animator, notifyDataSetChanged redraws rows without animating them when edit
      // mode or selections change.
      getBinding().recyclerView.setItemAnimator(null);

      likeAdapter = new ComicAdapter(context);
      getBinding().listView.setLayoutManager(new GridLayoutManager(context, 3));
      getBinding().listView.setAdapter(likeAdapter);
      getBinding().listView.setNestedScrollingEnabled(false);

      // The first load runs only after both adapters exist, since loadHistory and updateEmptyView
      // write into them.
      loadHistory();
    }
  }

  /**
   * Any query exception is printed and treated as an empty result, which clears the adapter rather
   * than keeping old rows.
   */
  public final void loadHistory() {
    List<DtoComicHistory> list = null;
    try {
      QueryBuilder<DtoComicHistory> queryBuilder =
          DaoHolder.daoSession
              .getDtoComicHistoryDao()
              .queryBuilder();
      // Matches rows whose Uid equals DataBus.userId or is the empty string, ordered newest
      // UpdateTime first.
      queryBuilder.where(
          queryBuilder.or(
              DtoComicHistoryDao.Properties.Uid.eq(DataBus.userId),
              DtoComicHistoryDao.Properties.Uid.eq("")));
      queryBuilder.orderDesc(DtoComicHistoryDao.Properties.UpdateTime);
      list = queryBuilder.build().list();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // 当存在历史记录
    if ((list == null || list.isEmpty()) == false) {
      adapter.setData(list);
    } else {
      adapter.clear();
    }
    // 判断nsvNull
    updateEmptyView();
    // 刷新列表
    if (onRefreshListener != null) {
      // Runs after every load, including one whose query failed.
      onRefreshListener.onRefresh();
    }
  }

  /** 判断nsvNull */
  public final void updateEmptyView() {
    // 当存在历史记录
    if (adapter.getItemCount() != 0) {
      getBinding().scrollView.setVisibility(View.GONE);
    } else {
      likeViewModel.loadLikes();
      getBinding().scrollView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onError(Throwable e) {}

  /**
   * The select-all and delete controls are refreshed from the current selections first; section
   * visibility, the refresh lock and the adapter flag follow.
   */
  public final void setEditMode(boolean isEditMode) {
    // 更新全选和删除按钮文本
    updateCheckAllState();
    updateDeleteButton();
    if (isEditMode) {
      getBinding().fourthSection.setVisibility(View.VISIBLE);
    } else {
      getBinding().fourthSection.setVisibility(View.GONE);
    }
    // 刷新控件启用标志
    getBinding().springLayout.setRefreshEnabled(!isEditMode);
    // 设置adapter编辑模式标志
    adapter.editMode = isEditMode;
    // 退出编辑模式，取消所有选中项
    if (isEditMode == false) {
      // Leaving edit mode sets every selection to false in place, so the list keeps one entry per
      // row.
      for (int i = 0, size = adapter.selections.size(); i < size; i++) {
        if (adapter.selections.get(i)) {
          adapter.selections.set(i, false);
        }
      }
    }
    // One full redraw covers both the edit-mode flag and any cleared selections.
    adapter.notifyDataSetChanged();
  }

  /** 全选按钮的状态 */
  public final void updateCheckAllState() {
    // An empty list always shows the unchecked select-all state and clears allChecked.
    if (adapter.getItemCount() == 0) {
      String checkAllText = getString(R.string.history_select_all);
      getBinding().titleText.setText(
          checkAllText != null ? StringUtils.orDefault(checkAllText, "") : "");
      getBinding().backImage.setImageResource(R.mipmap.ic_history_check_off);
      allChecked = false;
    } else {
      // Stops at the first false. Example: [true, false, true] returns at index 1 with allChecked
      // false; [true, true] falls through to the unselect-all text with allChecked true.
      for (Boolean check : adapter.selections) {
        if (check == false) {
          // 有一个没选中
          String checkAllText = getString(R.string.history_select_all);
          getBinding().titleText.setText(
              checkAllText != null ? StringUtils.orDefault(checkAllText, "") : "");
          getBinding().backImage.setImageResource(R.mipmap.ic_history_check_off);
          allChecked = false;
          return;
        }
      }
      // 全选
      String unselectAllText = getString(R.string.history_unselect_all);
      getBinding().titleText.setText(
          unselectAllText != null ? StringUtils.orDefault(unselectAllText, "") : "");
      getBinding().backImage.setImageResource(R.mipmap.ic_history_selected);
      allChecked = true;
    }
  }

  /** 删除按钮的状态 */
  public final void updateDeleteButton() {
    Context context = getContext();
    // Without a context neither the colors nor hasSelection change.
    if (context != null) {
      // 遍历所有项，判断是否存在选中项
      for (Boolean check : adapter.selections) {
        if (check) {
          // 有一个选中
          getBinding()
              .moreText
              .setTextColor(
                  ContextCompat.getColor(context, R.color.main_color));
          getBinding().avatarImage.setImageResource(R.mipmap.ic_history_delete);
          hasSelection = true;
          return;
        }
      }
      // 没有选中
      getBinding()
          .moreText
          .setTextColor(
              ContextCompat.getColor(context, R.color.history_delete_gray));
      getBinding().avatarImage.setImageResource(R.mipmap.ic_history_delete_gray);
      hasSelection = false;
    }
  }

  // EventBus
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEvent(BusEvent<Object> event) {
    int code = event.code;
    // Other event codes are ignored.
    if (code == 102 || code == 103 || code == 107 || code == 113) {
      loadHistory();
    }
  }

  // View.OnClickListener
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.first_section:
        {
          // 全选或全不选
          // 取相反的全选状态
          boolean toAllCheck = !allChecked;
          for (int i = 0, size = adapter.selections.size(); i < size; i++) {
            adapter.selections.set(i, toAllCheck);
          }
          adapter.notifyDataSetChanged();
          // updateCheckAllState() 检查是否全选并更新 ui
          updateCheckAllState();
          // updateDeleteButton() 检查是否有选中item并更新ui
          updateDeleteButton();
          break;
        }
      case R.id.second_section:
        {
          // Nothing happens unless updateDeleteButton last found a selected row.
          if (hasSelection) {
            Context context = getContext();
            if (context != null) {
              DialogTipsNewEditionBinding binding =
                  DialogTipsNewEditionBinding.inflate(getLayoutInflater());
              String contentText = getString(R.string.history_delete_tip);
              binding
                  .messageText
                  .setText(contentText != null ? StringUtils.orDefault(contentText, "") : "");
              String confirmText = getString(R.string.history_delete_confirm);
              // The binding's button fields are named the other way round from their ids:
              // cancelButton holds b_confirm and confirmButton holds b_cancel.
              binding.cancelButton.setText(confirmText != null ? StringUtils.orDefault(confirmText, "") : "");
              // The dialog wraps the inflated layout, centered; apply runs before the listeners
              // are attached and show is called.
              DialogBuilder dialog = new DialogBuilder(context, binding.getRoot(), Gravity.CENTER);
              dialog.apply();
              // 确定删除按钮
              binding
                  .cancelButton
                  .setOnClickListener(new DeleteConfirmListener(context, dialog, this));
              // 取消保留按钮
              binding
                  .confirmButton
                  .setOnClickListener(new DialogDismissListener(dialog));
              dialog.show();
            }
          }
        }
      default:
        break;
    }
  }
}
