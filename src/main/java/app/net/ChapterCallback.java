/*
 * Receives the results of chapter calls: the current, previous and next ChapterDetails, an Integer
 * from onWatch, an untyped mark result, and any failure through onError.
 */
package app.net;

import com.welvevex.comic.mvvm.model.bean.ChapterDetails;
import com.melvitix.tools.bean.Bean;

public interface ChapterCallback {

    void onChapter(Bean<ChapterDetails> result);
    void onPrev(Bean<ChapterDetails> result);
    void onNext(Bean<ChapterDetails> result);
    void onWatch(Bean<Integer> result);
    void onMarked(Bean<Object> result);
    void onError(Throwable throwable);
}
