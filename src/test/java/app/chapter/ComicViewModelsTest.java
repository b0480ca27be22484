/*
 * Checks that the comic detail and chapter view models, loaded through the ViewModelTest host
 * fragment, call the right callback method with the server's data, which is read back through
 * data() and result(). The chapter test also covers DataBus.cache. A decoded chapter is stored
 * under the key "comicId|chapterId", and the same request made after the server stops must still
 * reach onChapter from that entry. A refused chapter must reach the callback with its code and
 * leave the cache empty.
 */
package app.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvitix.tools.bean.Bean;
import com.welvevex.comic.mvvm.model.bean.ChapterDetails;

import org.junit.Test;

import app.data.DataBus;

/** ComicDetailViewModel and ChapterViewModel against the stand-in server (ComicApi). */
public class ComicViewModelsTest extends ViewModelTest {

    @Test
    public void loadCoverDeliversTheCover() {
        load(ComicDetailViewModel.class).loadCover("1002");
        assertEquals("https://img.standin.invalid/cover/1002.jpg", data("onToken"));
    }

    @Test
    public void getChapterDecodesTheChapterAndServesTheSecondCallFromTheCache() {
        ChapterViewModel viewModel = load(ChapterViewModel.class);
        viewModel.getChapter("1001", "1001-2");
        assertEquals(6, this.<ChapterDetails>data("onChapter").getPages().size());
        // The cache key joins the comic id and the chapter id with a bar, here "1001|1001-2", and
        // the entry holds the decoded bean.
        assertEquals("1001-2", DataBus.cache.get("1001|1001-2").getData().getChapter_id());

        // Stopping the server and clearing the recorded results means the next onChapter can only
        // come from the cache; without clear(), result() would return the first bean at once.
        server.stop();
        owner.results.clear();
        viewModel.getChapter("1001", "1001-2");
        assertEquals("Chapter 2", this.<ChapterDetails>data("onChapter").getTitle());
    }

    @Test
    public void getNextDeliversTheNextChapter() {
        load(ChapterViewModel.class).getNext("1003", "1003-4");
        assertEquals("Chapter 4", this.<ChapterDetails>data("onNext").getTitle());
    }

    @Test
    public void getPrevDeliversThePreviousChapter() {
        load(ChapterViewModel.class).getPrev("1003", "1003-1");
        assertEquals("Chapter 1", this.<ChapterDetails>data("onPrev").getTitle());
    }

    @Test
    public void getComicCountDeliversTheChapterCount() {
        load(ChapterViewModel.class).getComicCount("1005-1", 0);
        assertEquals(Integer.valueOf(7), data("onWatch"));
    }

    @Test
    public void aRefusedChapterReachesTheCallbackWithItsCodeAndIsNotCached() {
        load(ChapterViewModel.class).getChapter("1001", "1001-9");
        // result() is used here rather than data(), because data() throws on any code other than
        // 200 and this bean carries 404.
        Bean<?> bean = result("onChapter");
        assertEquals(404, bean.getCode());
        assertNull(bean.getData());
        assertTrue(DataBus.cache.isEmpty());
    }
}
