package app.ui.dialog;

import android.view.View;

import com.melvitix.tools.widget.BottomNavigationBar;

import u1ef0.u1d57.u1ef0.u1821.u1ef0_2;

public final class BottomNavClickListener implements View.OnClickListener {
    public final BottomNavigationBar navigationBar;
    public final BottomNavigationBar.TabItem item;


    @Override
    public final void onClick(View view) {
        u1ef0_2.Ḕ(view);
        // The tab comes from item.position read at click time, not from the clicked view.
        navigationBar.selectTab(item.position);
    }

    public BottomNavClickListener(BottomNavigationBar navigationBar, BottomNavigationBar.TabItem item) {
        this.navigationBar = navigationBar;
        this.item = item;
    }

}
