package app.chapter

import com.melvitix.tools.bean.Bean
import androidx.lifecycle.Observer

/**
 * viewModel must be a CommentViewModel2 or the cast throws. index picks the view callback, and only 0 to 2
 * are accepted.
 */
class CommentObserver<T>(val index: Int,
                         val viewModel: Any) : Observer<Bean<Any>> {
    public  override fun onChanged(bean: Bean<Any>?) {
        when (index) {
            0 -> {
                (viewModel as CommentViewModel2).callback?.onLiked(bean!!)
            }
            1 -> {
                (viewModel as CommentViewModel2).callback?.onSent(bean!!)
                    }
            2 -> {
                (viewModel as CommentViewModel2).callback?.onDeleted(bean!!)
                }

            else -> throw NullPointerException()
        }
    }
}
