/*
 * Serves a fixed list of fragments to a ViewPager and labels each page with the title at the same
 * index. titles needs at least as many entries as fragments, or getPageTitle throws
 * ArrayIndexOutOfBoundsException.
 */
package app.ui.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the bookshelf: fragment i under tab title i.
 */
public class ShelfPagerAdapter extends FragmentPagerAdapter {
    public final String[] titles;
    public final List<Fragment> fragments;

    public ShelfPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragments, not titles.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
