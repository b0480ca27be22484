/*
 * Click listener that passes each click to ClickAspect.onViewClick and then selects, in the given
 * bottom navigation bar, the tab at the given item's position.
 */
package app.ui.dialog;

import android.view.View;

import com.melvitix.tools.widget.BottomNavigationBar;

import com.stats.core.click.ClickAspect;

public final class BottomNavClickListener implements View.OnClickListener {
    public final BottomNavigationBar navigationBar;
    public final BottomNavigationBar.TabItem item;


    @Override
    public final void onClick(View view) {
        ClickAspect.onViewClick(view);
        // The item's position is read at click time, not when the listener is built.
        navigationBar.selectTab(item.getPosition());
    }

    public BottomNavClickListener(BottomNavigationBar navigationBar, BottomNavigationBar.TabItem item) {
        this.navigationBar = navigationBar;
        this.item = item;
    }

}
