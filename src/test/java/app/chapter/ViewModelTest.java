/*
 * Base for view model tests. Before each test, a FragmentActivity is built and set up with
 * Robolectric and an Owner fragment is committed to it; load() then obtains view models through
 * ViewModelLoader with that fragment as owner. Owner implements every callback interface and
 * records each bean under its method's name, or the throwable passed to onError. result(), data()
 * and error() wait through waitFor until the named entry or an error appears, so tests read
 * asynchronous replies without sleeping.
 */
package app.chapter;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvitix.tools.bean.Bean;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import app.net.ChapterCallback;
import app.net.ComicCallback;
import app.net.CommentCallback;
import app.net.ConfigCallback;
import app.net.DoneCallback;
import app.net.LikeCallback;
import app.net.OperationCallback;
import app.net.SubmitCallback;
import app.net.SuccessCallback;
import app.net.TaskCallback;
import app.net.TaskCountCallback;
import core.base.common.activity.ViewModelLoader;
import testing.AppTest;

/**
 * View models loaded as the app loads them, by a fragment hosted in a running activity that is
 * every view model's callback and records what each callback method receives.
 */
public abstract class ViewModelTest extends AppTest {
    /**
     * Recreated by hostOwner before every test, so recorded results and errors never carry over
     * from one test to the next.
     */
    protected Owner owner;

    @Before
    public void hostOwner() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        owner = new Owner();
        // commitNow attaches the fragment synchronously, so it has a context (requireContext
        // works) before any view model is loaded for it.
        activity.getSupportFragmentManager().beginTransaction().add(owner, "owner").commitNow();
    }

    protected <T> T load(Class<T> type) {
        return ViewModelLoader.get(owner, type);
    }

    /** The bean the callback method {@code method} received (waits for it; fails on an error). */
    protected Bean<?> result(String method) {
        // Waiting also ends on an error, so a failed request fails the test at once instead of
        // waiting for a result that never arrives.
        waitFor(() -> owner.results.containsKey(method) || owner.error != null);
        if (owner.error != null) {
            throw new AssertionError("onError instead of " + method, owner.error);
        }
        // Only the latest bean per method is kept, because a second call to the same callback
        // overwrites the map entry.
        return owner.results.get(method);
    }

    /** The error the callback received (waits for it). */
    protected Throwable error() {
        waitFor(() -> owner.error != null);
        return owner.error;
    }

    /** The data of the bean {@code method} received, after checking its code is 200. */
    @SuppressWarnings("unchecked")
    protected <T> T data(String method) {
        Bean<?> bean = result(method);
        // A refused reply fails here with its code and message, for example "onChapter got code
        // 404: ..." for a missing chapter.
        if (bean.getCode() != 200) {
            throw new AssertionError(method + " got code " + bean.getCode() + ": " + bean.getMsg());
        }
        assertNotNull(method + " got no data", bean.getData());
        // The cast to T is unchecked, so a wrong expected type surfaces as a ClassCastException
        // where the caller uses the value.
        return (T) bean.getData();
    }

    /** Every view model's callback: raw-typed methods implement each interface's method of that name. */
    @SuppressWarnings("rawtypes")
    public static class Owner extends Fragment implements ChapterCallback, ComicCallback, CommentCallback,
            ConfigCallback, DoneCallback, LikeCallback, OperationCallback, SubmitCallback,
            SuccessCallback, TaskCallback, TaskCountCallback {
        /**
         * Keyed by callback method name; the raw Bean type lets one map hold the different payload
         * types the interfaces deliver.
         */
        final Map<String, Bean> results = new HashMap<>();
        /**
         * Set by onError and polled by result() and error(); it is not cleared within a test, so
         * once set, every later result() call fails.
         */
        Throwable error;

        /**
         * Only the last throwable is kept; each method below stores its bean under its own name,
         * the key that result() and data() look up.
         */
        @Override public void onError(Throwable throwable) { error = throwable; }
        @Override public void onSuccess(Bean r) { results.put("onSuccess", r); }
        @Override public void onChapter(Bean r) { results.put("onChapter", r); }
        @Override public void onPrev(Bean r) { results.put("onPrev", r); }
        @Override public void onNext(Bean r) { results.put("onNext", r); }
        @Override public void onWatch(Bean r) { results.put("onWatch", r); }
        @Override public void onMarked(Bean r) { results.put("onMarked", r); }
        @Override public void onComic(Bean r) { results.put("onComic", r); }
        @Override public void onToken(Bean r) { results.put("onToken", r); }
        @Override public void onReplies(Bean r) { results.put("onReplies", r); }
        @Override public void onDeleted(Bean r) { results.put("onDeleted", r); }
        @Override public void onSent(Bean r) { results.put("onSent", r); }
        @Override public void onDetails(Bean r) { results.put("onDetails", r); }
        @Override public void onLiked(Bean r) { results.put("onLiked", r); }
        @Override public void onConfig(Bean r) { results.put("onConfig", r); }
        @Override public void onDone(Bean r) { results.put("onDone", r); }
        @Override public void onCount(Bean r) { results.put("onCount", r); }
        @Override public void onTask(Bean r) { results.put("onTask", r); }
        @Override public void onSubmitted(Bean r) { results.put("onSubmitted", r); }
        @Override public void onComplete(Bean r) { results.put("onComplete", r); }
    }
}
