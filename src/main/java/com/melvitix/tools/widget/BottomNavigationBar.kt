/*
 * Builds a horizontal bar of equal-width tabs, each an inflated icon-over-text item that switches
 * between normal and selected icons and colours. setTabs must run first: it stores the titles,
 * icons and colours and creates the TabItem list that selectTab walks. selectTab restyles every
 * tab from that stored state and reports the chosen one to the OnSelectListener. Clicks are handed
 * to a BottomNavClickListener, which is given the bar and the tapped TabItem.
 */
package com.melvitix.tools.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.dialog.BottomNavClickListener
import com.melvitix.tools.R

class BottomNavigationBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Set once in init from the view's context, so the bar must be created with an Activity
     * context or construction fails with a ClassCastException.
     */
    private var activity: Activity
    private var titles: Array<String>? = null
    private var iconResIds: IntArray? = null
    private var selectedIconResIds: IntArray? = null
    /**
     * Zero in either colour field means no colour was given, and the text then keeps its current
     * colour.
     */
    private var normalTextColor = 0
    private var selectedTextColor = 0
    private var itemLayoutParams: LinearLayout.LayoutParams? = null
    private var onSelectListener: OnSelectListener? = null
    /**
     * Null until setTabs runs; selectTab dereferences it with !!, so calling selectTab earlier
     * throws.
     */
    private var items: MutableList<TabItem>? = null

    init {
        activity = this.context as Activity
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        onSelectListener = listener
    }

    // Builds one tab per icon (layout bottom_nav_item: R.id.iv over R.id.tv), each sharing the
    // width equally and selecting itself when tapped. Titles, selected icons and colours are
    // kept for selectTab, which shows them; nothing is selected yet.
    fun setTabs(
        titles: Array<String>?,
        iconResIds: IntArray,
        selectedIconResIds: IntArray?,
        normalTextColor: Int,
        selectedTextColor: Int
    ) {
        this.titles = titles
        this.iconResIds = iconResIds
        this.selectedIconResIds = selectedIconResIds
        this.normalTextColor = normalTextColor
        this.selectedTextColor = selectedTextColor
        // Zero width with weight 1 splits the bar's width equally: four tabs each take a quarter.
        itemLayoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        // Clearing first lets setTabs be called again without old tabs staying in the bar.
        removeAllViews()
        val tabs = mutableListOf<TabItem>()
        for (i in iconResIds.indices) {
            // attachToRoot is false so the item can be added below with the shared weighted
            // params.
            val view = LayoutInflater.from(activity).inflate(R.layout.bottom_nav_item, this, false)
            val item = TabItem(view, i)
            view.setOnClickListener(BottomNavClickListener(this, item))
            addView(view, itemLayoutParams)
            tabs.add(item)
        }
        items = tabs
    }

    /**
     * Pairs an inflated item with its index, which equals its child index in the bar.
     */
    inner class TabItem {
        var view: View
        var position = 0

        constructor(view: View, position: Int) {
            this.view = view
            this.position = position
        }
    }

    // Shows the selected icon and colour on the tab at pos, the normal ones elsewhere,
    // and notifies the listener of the selection.
    fun selectTab(pos: Int) {
        // A pos outside 0 until len matches no tab, so every tab shows its normal look and the
        // listener is not called.
        val len = items!!.size
        for (i in 0 until len) {
            val iv: ImageView =
                items!![i].view.findViewById<ImageView>(R.id.iv) as ImageView
            val tv: TextView =
                items!![i].view.findViewById<TextView>(R.id.tv) as TextView
            if (i == pos) {
                // A non-empty selected icon array is indexed by tab position, so it must be at
                // least as long as iconResIds.
                if (selectedIconResIds != null && selectedIconResIds!!.isNotEmpty()) {
                    iv.setImageResource(selectedIconResIds!![i])
                } else {
                    iv.setImageResource(iconResIds!![i])
                }
                if (titles != null && titles!!.size > i) {
                    // Selected colour falls back to normal: with selectedTextColor 0 and a grey
                    // normal colour, the selected title is grey too.
                    val color =
                        if (selectedTextColor != 0) selectedTextColor else normalTextColor
                    if (color != 0) {
                        tv.setTextColor(color)
                    }
                    tv.text = titles!![i]
                } else {
                    // When the titles array is shorter than the icon list, the extra tabs show
                    // only their icon.
                    tv.visibility = GONE
                }
                if (onSelectListener != null) {
                    // Called on every selectTab call, even when pos was already the selected tab.
                    onSelectListener!!.onSelect(items!![i].view, i)
                }
            } else {
                iv.setImageResource(iconResIds!![i])
                if (titles != null && titles!!.size > i) {
                    if (normalTextColor != 0) {
                        tv.setTextColor(normalTextColor)
                    }
                    tv.text = titles!![i]
                } else {
                    tv.visibility = GONE
                }
            }
        }
    }

    interface OnSelectListener {
        /**
         * view is the selected tab's inflated item and pos is its index.
         */
        fun onSelect(view: View?, pos: Int)
    }
}
