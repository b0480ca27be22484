package app.home.category

import com.google.android.material.tabs.TabLayout

/**
 * Animates TabLayout tabs so the selected one grows to 1.4 times its size and lifts 6 pixels, and
 * the one left returns to normal size and position.
 */
class ShelfTabScaleListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.view.animate()
            .scaleX(1.4f)
            .scaleY(1.4f)
            .translationY(-6f)
            .start()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.view.animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .translationY(0f)
            .start()
    }

    /**
     * Reselecting keeps the tab as it is.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
