/*
 * Drives one comic's details screen. initView reads the id extra, gets the two view models and,
 * when the id is present, asks for the details and the cover. Results come back through the
 * callback methods this class implements: onComic fills the title and the status label, and
 * onToken loads the cover image. A click on the back image closes the screen. A click on the
 * follow button sends the same id to the collection view model, and onAdded shows that view
 * model's answer as a toast.
 */
package com.welvevex.comic.mvvm.view.activity

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.chapter.CollectionViewModel
import app.chapter.ComicDetailViewModel
import app.comic.main.mvvm.util.common.ToastUtils
import app.data.db.DaoHolder
import app.net.ComicCallback
import app.net.DetailServer
import app.ui.binding.ComicDetailBinding
import com.bumptech.glide.Glide
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.RatioImageView
import com.melvitix.tools.widget.banner.Banner
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView
import com.melvitix.tools.widget.tag.TagView
import com.welvevex.comic.R
import com.welvevex.comic.mvvm.model.bean.Comic
import com.welvevex.comic.mvvm.view.widget.MarqueeButton
import com.welvevex.comic.mvvm.view.widget.StretchTextView
import core.base.common.activity.BaseActivity
import core.base.common.activity.ViewModelLoader

/**
 * Details of one comic (extra "id"): its title, whether it is finished and its cover, loaded from
 * the server through ComicDetailViewModel. A loaded comic is recorded in the reading history. The
 * follow button adds it to the user's collection and shows the server's answer.
 */
class ComicDetailsActivity : BaseActivity(), ComicCallback, CollectionViewModel.Callback {
    /**
     * Declared as DetailServer but filled from ViewModelLoader with the ComicDetailViewModel
     * class; only loadDetails and loadCover are called on it.
     */
    private lateinit var detailViewModel: DetailServer
    private lateinit var collectionViewModel: CollectionViewModel

    /**
     * Casts the base class's binding on every access, which works only because inflateBinding
     * returns a ComicDetailBinding.
     */
    private val viewBinding: ComicDetailBinding
        get() = binding as ComicDetailBinding

    override fun inflateBinding(): ViewBinding {
        // Inflated with a null parent and attachToRoot false, so the returned view is the layout's
        // root, which the cast below expects to be a ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_comic_details, null, false)
        // The arguments must follow the order of ComicDetailBinding's constructor parameters; many
        // share a type, so the compiler would not catch two swapped views.
        return ComicDetailBinding(view as ConstraintLayout,
                view.findViewById<Banner>(R.id.banner),
                view.findViewById<MarqueeButton>(R.id.follow_button),
                view.findViewById<TextView>(R.id.title_text),
                view.findViewById<ConstraintLayout>(R.id.header_layout),
                view.findViewById<ConstraintLayout>(R.id.content_layout),
                view.findViewById<CardView>(R.id.cover_card),
                view.findViewById<CardView>(R.id.extra_card),
                view.findViewById<EditText>(R.id.search_input),
                view.findViewById<FrameLayout>(R.id.top_layer),
                view.findViewById<FrameLayout>(R.id.bottom_layer),
                view.findViewById<FrameLayout>(R.id.middle_layer),
                view.findViewById<FrameLayout>(R.id.empty_layer),
                view.findViewById<ImageView>(R.id.avatar_image),
                view.findViewById<ImageView>(R.id.extra_image),
                view.findViewById<ImageView>(R.id.share_image),
                view.findViewById<ImageView>(R.id.favorite_image),
                view.findViewById<RatioImageView>(R.id.cover_image),
                view.findViewById<ImageView>(R.id.back_image),
                view.findViewById<ImageView>(R.id.extra_image2),
                view.findViewById<ImageView>(R.id.menu_image),
                view.findViewById<ImageView>(R.id.close_image),
                view.findViewById<ImageView>(R.id.play_image),
                view.findViewById<LinearLayout>(R.id.action_bar),
                view.findViewById<CardView>(R.id.info_card),
                view.findViewById<ConstraintLayout>(R.id.footer_layout),
                view.findViewById<LinearLayout>(R.id.tab_layout),
                view.findViewById<LinearLayout>(R.id.chapter_layout),
                view.findViewById<LinearLayout>(R.id.comment_layout),
                view.findViewById<LinearLayout>(R.id.rating_layout),
                view.findViewById<LinearLayout>(R.id.tag_layout),
                view.findViewById<LinearLayout>(R.id.extra_layout),
                view.findViewById<LinearLayout>(R.id.sign_layout),
                view.findViewById<LinearLayout>(R.id.button_layout),
                view.findViewById<LinearLayout>(R.id.extra_layout2),
                view.findViewById<SpringScrollView>(R.id.scroll_view),
                view.findViewById<TextView>(R.id.count_text),
                view.findViewById<ImageView>(R.id.hint_image),
                view.findViewById<RelativeLayout>(R.id.overlay_layout),
                view.findViewById<RecyclerView>(R.id.list_view),
                view.findViewById<RecyclerView>(R.id.grid_view),
                view.findViewById<RecyclerView>(R.id.pager_view),
                view.findViewById<SpringLayout>(R.id.spring_layout),
                view.findViewById<TagView>(R.id.tag_view),
                view.findViewById<TextView>(R.id.extra_text),
                view.findViewById<TextView>(R.id.author_text),
                view.findViewById<TextView>(R.id.summary_text),
                view.findViewById<StretchTextView>(R.id.status_text),
                view.findViewById<TextView>(R.id.time_text),
                view.findViewById<TextView>(R.id.size_text),
                view.findViewById<TextView>(R.id.ratio_text),
                view.findViewById<TextView>(R.id.page_text),
                view.findViewById<TextView>(R.id.sub_text),
                view.findViewById<View>(R.id.divider),
                view.findViewById<View>(R.id.divider_top),
                view.findViewById<View>(R.id.divider_bottom))
    }

    override fun initView() {
        // Null when the screen starts without the extra; in that case nothing is requested and the
        // layout keeps its defaults.
        val id = intent.getStringExtra("id")
        detailViewModel = ViewModelLoader.get(this, ComicDetailViewModel::class.java)
        collectionViewModel = ViewModelLoader.get(this, CollectionViewModel::class.java)
        if (id != null) {
            detailViewModel.loadDetails(id)
            detailViewModel.loadCover(id)
        }
    }

    override fun initListener() {
        viewBinding.backImage.setOnClickListener(this)
        // Both listeners are the activity itself, so onClick tells the views apart by id.
        viewBinding.followButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.back_image) {
            finish()
        } else if (v.id == R.id.follow_button) {
            // Reads the extra again instead of keeping it from initView; with no id the click does
            // nothing.
            intent.getStringExtra("id")?.let { collectionViewModel.addCollection(it) }
        }
    }

    override fun onAdded(bean: Bean<Any>) {
        // Shows the server's message whatever the outcome, since bean.msg is shown without
        // checking the code.
        ToastUtils.show(this, bean.msg)
    }

    override fun onComic(result: Bean<Comic>) {
        val comic = result.data
        // A code other than 200, or a 200 with no data, shows the server's message and leaves the
        // screen unchanged, so the history entry below is written only for a usable result.
        if (result.code != 200 || comic == null) {
            ToastUtils.show(this, result.msg)
            return
        }
        viewBinding.titleText.text = comic.title
        // Records the comic under its own id, title and cover each time a usable details result
        // arrives.
        DaoHolder.recordHistory(this, comic.id, comic.title, comic.cover)
        // isEnd picks between the completed and ongoing labels, and the text goes in through the
        // StretchTextView's setContent rather than setText.
        viewBinding.statusText.setContent(getString(if (comic.isEnd) R.string.book_status_completed else R.string.book_status_ongoing))
    }

    /** The cover's address. */
    override fun onToken(result: Bean<String>) {
        val url = result.data
        // A failed or empty answer leaves the cover unchanged and, unlike onComic, shows no
        // message.
        if (result.code == 200 && url != null) {
            // Glide is tied to this activity, so the load follows the activity's lifecycle.
            Glide.with(this).load(url).into(viewBinding.coverImage)
        }
    }

    override fun onError(throwable: Throwable) {
        // The throwable is ignored, and every failure shows the same network-error text.
        ToastUtils.show(this, getString(R.string.networkError))
    }
}
