package app.chapter

import com.melvitix.tools.bean.Bean
import u1ed1.u19c5.u176c_2

/**
 * o must be a CommentViewModel2 or the cast throws. index picks the view callback, and only 0 to 2
 * are accepted.
 */
class CommentObserver<T>(val index: Int,
                         val o: Any) : u176c_2<Bean<T>> {
    public  override fun Ự(bean: Bean<T>?) {
        when (index) {
            0 -> {
                (o as CommentViewModel2).view?.onLiked(bean!!)
            }
            1 -> {
                (o as CommentViewModel2).view?.onSent(bean!!)
                    }
            2 -> {
                (o as CommentViewModel2).view?.onDeleted(bean!!)
                }

            else -> throw NullPointerException()
        }
    }
}
