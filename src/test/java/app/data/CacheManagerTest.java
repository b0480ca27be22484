/*
 * Checks that a subscribed KeyedCallback registers its disposable in the CacheManager singleton's
 * cacheMap under its key, so one CompositeDisposable per key gathers all subscriptions made with
 * that key. It also checks that an error reaching a KeyedCallback is printed to System.err rather
 * than thrown. The After hook drops CacheManager.instance so each test starts from an empty map.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import testing.AppTest;

public class CacheManagerTest extends AppTest {
    /**
     * Each onNext adds "key:value" here, so a test can check both the order and the number of
     * deliveries.
     */
    private final List<String> received = new ArrayList<>();

    private KeyedCallback<String> callback(String key) {
        // Only onNext is overridden; registration under the key and error handling come from
        // KeyedCallback itself.
        return new KeyedCallback<String>(key) {
            @Override
            public void onNext(String s) {
                received.add(key + ":" + s);
            }
        };
    }

    @After
    public void forgetCache() {
        // Without this, the containers from one test, including a disposed one, would still be in
        // the singleton for the next.
        CacheManager.instance = null;
    }

    @Test
    public void subscriptionsUnderOneKeyGatherInOneContainer() {
        PublishSubject<String> chapters = PublishSubject.create();
        chapters.subscribe(callback("reader"));
        chapters.subscribe(callback("reader"));
        PublishSubject<String> comments = PublishSubject.create();
        comments.subscribe(callback("comments"));

        CacheManager cache = CacheManager.Companion.getInstance();
        // Three subscriptions, but only two keys, "reader" and "comments", so the map has two
        // entries.
        assertEquals(2, cache.cacheMap.size());
        CompositeDisposable reader = cache.cacheMap.get("reader");
        assertEquals(2, reader.size());
        assertEquals(1, cache.cacheMap.get("comments").size());

        chapters.onNext("p1");
        // Each of the two reader subscriptions receives p1 once, so the value appears twice in
        // order.
        assertEquals(List.of("reader:p1", "reader:p1"), received);

        // Disposing one key's container ends all of its subscriptions and only those.
        reader.dispose();
        assertFalse(chapters.hasObservers());
        assertTrue(comments.hasObservers());
    }

    @Test
    public void errorsArePrintedNotThrown() {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.err is swapped for an auto-flushing buffer so the printed trace can be searched,
        // and it is restored in finally even if subscribe throws.
        System.setErr(new PrintStream(printed, true));
        try {
            Observable.<String>error(new IllegalStateException("chapter gone")).subscribe(callback("reader"));
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("IllegalStateException: chapter gone"));
        assertTrue(received.isEmpty());
        // After the error, the subscription is still counted in the "reader" container, size 1,
        // since printing does not remove it.
        assertEquals(1, CacheManager.Companion.getInstance().cacheMap.get("reader").size());
    }
}
