package com.welvevex.comic.mvvm.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.BottomNavigationBar;
import com.welvevex.comic.R;

import app.chapter.UserInfoViewModel;
import app.data.db.DaoHolder;
import app.home.category.HomeCategoryFragment;
import app.home.category.ShelfFragment;
import app.home.category.YouliaoFragment;
import app.ui.binding.BottomBarBinding;
import core.base.common.activity.BaseActivity;
import core.base.common.activity.ViewModelLoader;

/**
 * The launcher screen: a bottom bar of three tabs (category, videos, bookshelf) over the fragment
 * of the picked tab. A tab's fragment is added the first time it is picked and then only shown
 * and hidden. On start it opens the local database and asks the server for the current user.
 */
public final class MainActivity extends BaseActivity {
    public HomeCategoryFragment homeCategoryFragment;
    public YouliaoFragment youliaoFragment;
    public ShelfFragment shelfFragment;
    /** Fragment of the selected tab; null before the first selection. */
    public Fragment currentFragment;

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        return new BottomBarBinding((RelativeLayout) view,
                view.findViewById(R.id.bottom_bar),
                view.findViewById(R.id.fl_container),
                view.findViewById(R.id.open_book_tab),
                view.findViewById(R.id.content_view));
    }

    @Override
    public void initView() {
        DaoHolder.init(this);
        ViewModelLoader.get(this, UserInfoViewModel.class).loadUserInfo();
        homeCategoryFragment = new HomeCategoryFragment();
        // Shown directly rather than in a pager, so it loads during setup instead of waiting for a
        // visibility hint.
        homeCategoryFragment.statusBarHidden = true;
        youliaoFragment = new YouliaoFragment();
        shelfFragment = new ShelfFragment();
        BottomNavigationBar bottomBar = ((BottomBarBinding) getBinding()).bottomBar;
        bottomBar.setTabs(
                new String[]{getString(R.string.main_tab_category), getString(R.string.main_tab_video),
                        getString(R.string.main_tab_shelf)},
                new int[]{R.drawable.main_tab_category, R.drawable.main_tab_video, R.drawable.main_tab_shelf},
                new int[]{R.drawable.main_tab_category_selected, R.drawable.main_tab_video_selected,
                        R.drawable.main_tab_shelf_selected},
                ContextCompat.getColor(this, R.color.main_tab_text),
                ContextCompat.getColor(this, R.color.main_tab_text_selected));
        bottomBar.setOnSelectListener(new BottomNavigationBar.OnSelectListener() {
            @Override
            public void onSelect(View view, int pos) {
                showTab(pos);
            }
        });
        bottomBar.selectTab(0);
    }

    /** Hides the current tab's fragment and shows (adding it the first time) the one at pos. */
    public void showTab(int pos) {
        Fragment target = pos == 0 ? homeCategoryFragment : pos == 1 ? youliaoFragment : shelfFragment;
        if (target == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.fl_container, target);
        }
        transaction.commitNow();
        currentFragment = target;
    }
}
