/*
 * Shows a two-page shelf: collection at index 0 and history at index 1, paged by a ViewPager under
 * a scaling tab bar. The index is shared by titles, fragments, currentTab, toggleEdit and
 * updateEditButton, so all must keep that order. isEditMode is a single flag for the whole screen:
 * leaving a page, event code 100 or the edit button flips it and pushes the new state to the
 * matching child. A teenager flag from preferences or event code 124 swaps the content area for a
 * teenager layout.
 */
package app.home.category

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.home.common.RefreshListener
import com.iBookStar.R
import app.ui.binding.FragmentShelfBinding
import app.ui.base.BaseFragment
import app.ui.base.ShelfPagerAdapter
import core.base.event.BusEvent
import app.data.DataBus
import app.comic.reader.mvvm.view.util.orDefault
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date

class ShelfFragment : BaseFragment<FragmentShelfBinding>() {
    override fun createBinding(): FragmentShelfBinding = FragmentShelfBinding.inflate(layoutInflater)

    override fun initViews() {
        val context = context ?: return
        // Looks up the platform status_bar_height dimension so the top bar can be padded below the
        // status bar.
        val statusBarId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarId > 0) {
            context.resources.getDimensionPixelSize(statusBarId)
        } else { -1 }
        mBinding.flTop.setPadding(0, statusBarHeight, 0, 0)
        fragments = mutableListOf()
        collectionFragment = CollectionFragment()
        // Refresh and retry on either child re-run updateEditButton, so the edit button appears or
        // hides as the page's list gains or loses items.
        collectionFragment.onRefreshListener = object : RefreshListener{
            override fun onRefresh() {
                updateEditButton(currentTab)
            }

            override fun onRetry() {
                updateEditButton(currentTab)
            }
        }
        fragments.add(collectionFragment)
        historyFragment = HistoryFragment()
        historyFragment.onRefreshListener = object : RefreshListener{
            override fun onRefresh() {
                updateEditButton(currentTab)
            }

            override fun onRetry() {
                updateEditButton(currentTab)
            }
        }
        fragments.add(historyFragment)

        val tabScaleListener = ShelfTabScaleListener()
        mBinding.tabLayout.addOnTabSelectedListener(tabScaleListener)

        // The adapter takes titles and fragments in parallel, so their order fixes which tab shows
        // which page.
        pagerAdapter = ShelfPagerAdapter(childFragmentManager, titles, fragments)
        mBinding.vp.adapter = pagerAdapter
        mBinding.tabLayout.setupWithViewPager(mBinding.vp)
        if (DataBus.tabKey == "") {
            // Index 1 is the history page; otherwise the pager opens on currentTab's default of 0,
            // the collection page.
            currentTab = 1
        }
        mBinding.vp.currentItem = currentTab

        // Mode 0 is private mode; with no stored value the screen starts out of teenager mode.
        val teenagerStatus = context.getSharedPreferences("teenagerStatus",0)
        setTeenagerMode(teenagerStatus.getBoolean("teenagerStatus",false))
    }

    val titles = arrayOf("收藏", "历史")
    lateinit var fragments : MutableList<Fragment>
    lateinit var collectionFragment : CollectionFragment
    lateinit var historyFragment : HistoryFragment
    var pagerAdapter : ShelfPagerAdapter? = null
    /**
     * Index of the page being shown; it is only updated after onPageSelected has used the old
     * value.
     */
    var currentTab = 0
    /**
     * Single edit flag for the screen, so at most one child is left in edit mode at a time.
     */
    var isEditMode = false
    @JvmField var isTeenagerMode = false

    override fun initListeners() {
        mBinding.tvEdit.setOnClickListener(this)
        mBinding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // currentTab still holds the page being left here, so edit mode is closed on that
                // page before the index moves to the new one.
                if (isEditMode) {
                    toggleEdit(currentTab)
                }
                updateEditButton(position)
                currentTab = position
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_edit -> {
                toggleEdit(currentTab)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent<Any>) {
        when(event.code) {
            100 -> {
                if (isEditMode) {
                    toggleEdit(currentTab)
                }
            }
            124 ->{
                // The cast throws if a code-124 event carries anything other than a Boolean.
                val teenagerStatus = event.data as Boolean
                setTeenagerMode(teenagerStatus)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The event payload is built but not sent anywhere.
            activity
            val map = HashMap<String, String>()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            map["time"] = sdf.format(Date(System.currentTimeMillis()))
        }
    }

    fun setTeenagerMode(teenagerStatus: Boolean) {
        this.isTeenagerMode = teenagerStatus
        // The teenager layout and the content layout are always set to opposite visibilities.
        mBinding.llTeenager.visibility = if (isTeenagerMode){
            View.VISIBLE
        }else{
            View.GONE
        }
        mBinding.llContent.visibility = if (isTeenagerMode){
            View.GONE
        }else{
            View.VISIBLE
        }
    }

    fun toggleEdit(tab: Int) {
        when(tab) {
            0-> {
                // Each child gets the negated flag before the flag itself flips, so child and
                // parent end in the same state; from false on tab 0, the collection page enters
                // edit mode and the button reads finish.
                collectionFragment.setEditMode(!this.isEditMode)
            }
            1-> {
                historyFragment.setEditMode(!this.isEditMode)
            }
        }

        // A tab other than 0 or 1 still flips the flag, with no child told.
        this.isEditMode = !this.isEditMode
        updateEditButton(tab)
    }

    fun updateEditButton(tab: Int) {
        if (this.isEditMode) {
            mBinding.tvEdit.text = getString(R.string.finish)?.orDefault("") ?: ""
        } else{
            mBinding.tvEdit.text = getString(R.string.edit)?.orDefault("") ?: ""
        }
        // The event payload is built but not sent anywhere.
        activity
        val map = HashMap<String, String>()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        map["time"] = sdf.format(Date(System.currentTimeMillis()))
        // The edit button is hidden when the shown page's list has no items, whatever the edit
        // state.
        when(tab) {
            0-> {
                if (collectionFragment.adapter.itemCount == 0) {
                    mBinding.tvEdit.visibility = View.GONE
                }else {
                    mBinding.tvEdit.visibility = View.VISIBLE
                }
            }
            1-> {
                if (historyFragment.adapter.itemCount == 0) {
                    mBinding.tvEdit.visibility = View.GONE
                }else {
                    mBinding.tvEdit.visibility = View.VISIBLE
                }
            }
        }
    }
}
