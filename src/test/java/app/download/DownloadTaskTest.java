/*
 * Checks DownloadTask against Robolectric's DownloadManager shadow. start() enqueues a request for
 * the URL into the app's external downloads directory and registers a receiver for
 * ACTION_DOWNLOAD_COMPLETE. Progress is polled on the main looper and turned into a percentage for
 * the callback. A completion broadcast for a finished download calls onSuccess with the file path
 * or onFailure, then reports 100, unregisters the receiver and stops polling. The tests advance
 * the main looper by hand to drive each poll.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testing.AppTest;

public class DownloadTaskTest extends AppTest {
    private static final String URL = "http://example.com/files/book.apk";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each callback call becomes one string here, so a test can compare the exact sequence of
     * calls.
     */
    private final List<String> events = new ArrayList<>();

    /** Starts a task for URL whose callback writes each call into events. */
    private DownloadTask startTask() {
        DownloadTask task = new DownloadTask(app, URL, "book.apk");
        // The callback is set before start(), because the start event and the later polls report
        // through it.
        task.callback = new DownloadTask.DownloadCallback() {
            public void onStart() {
                events.add("start");
            }

            public void onProgress(int progress) {
                events.add("progress " + progress);
            }

            public void onSuccess(String path) {
                events.add("success " + path);
            }

            public void onFailure(Throwable e) {
                events.add("failure " + e.getMessage());
            }
        };
        task.start();
        return task;
    }

    private ShadowDownloadManager.ShadowRequest request(DownloadTask task) {
        // Looks up the shadow request by the id the task got from enqueue, so status and byte
        // counts can be set as if the download were running.
        return shadowOf(shadowOf(task.downloadManager).getRequest(task.downloadId));
    }

    private boolean listening(DownloadTask task) {
        // True while the task's completeReceiver is still registered for the completion broadcast.
        return shadowOf(app).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                .contains(task.completeReceiver);
    }

    /** The download provider announces that some download has ended. */
    private void broadcastComplete() {
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Broadcast receivers run on the main looper, so it is idled for onReceive to run before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startEnqueuesAndReportsProgressThenSuccess() {
        DownloadTask task = startTask();

        ShadowDownloadManager.ShadowRequest request = request(task);
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "book.apk");
        assertEquals(Uri.parse(URL), request.getUri());
        assertEquals(Uri.fromFile(file), request.getDestination());
        assertEquals(file.getPath(), task.filePath);
        assertTrue(listening(task));

        request.setStatus(DownloadManager.STATUS_RUNNING);
        request.setTotalSize(10_000_000L);
        request.setBytesSoFar(2_500_000L);
        shadowOf(Looper.getMainLooper()).idle();
        // 2,500,000 of 10,000,000 bytes gives 25, and "start" comes before the first progress
        // report.
        assertEquals(List.of("start", "progress 25"), events);

        // Polled again every half second.
        request.setBytesSoFar(5_000_000L);
        // Advancing 500 ms runs the next poll: 5,000,000 / 10,000,000 gives 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("progress 50", events.get(events.size() - 1));

        // Another download's end leaves this one running and listening.
        broadcastComplete();
        // The broadcast adds no event while the status is still running: start, progress 25 and
        // progress 50 remain.
        assertEquals(3, events.size());
        assertTrue(listening(task));

        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        broadcastComplete();
        // On success, the success call with the file path comes before the final progress 100, as
        // events 4 and 5.
        assertEquals(List.of("success " + file.getPath(), "progress 100"), events.subList(3, 5));
        assertFalse(listening(task));

        // Polling has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds would be four polls if polling went on; the count stays at 5.
        assertEquals(5, events.size());
    }

    @Test
    public void failureAndUnknownSizeReachTheCallback() {
        DownloadTask task = startTask();
        ShadowDownloadManager.ShadowRequest request = request(task);

        // The size stays unknown (-1) when the server sends no length: no percentage can be made.
        request.setStatus(DownloadManager.STATUS_RUNNING);
        request.setTotalSize(-1L);
        request.setBytesSoFar(4096L);
        shadowOf(Looper.getMainLooper()).idle();
        // With a total of -1, the task reports 0 rather than a negative or meaningless percentage.
        assertEquals(List.of("start", "progress 0"), events);

        request.setStatus(DownloadManager.STATUS_FAILED);
        broadcastComplete();
        // The failure carries the task's own fixed message and is followed by progress 100, as on
        // success.
        assertEquals(List.of("failure 下载失败", "progress 100"), events.subList(2, 4));
        assertFalse(listening(task));
    }

    @Test
    public void aTaskWithoutCallbackEndsOnSuccessAndOnFailure() {
        // No callback is set, so the completion path must still unregister the receiver with
        // nothing to call.
        DownloadTask done = new DownloadTask(app, URL, "book.apk");
        done.start();
        request(done).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        broadcastComplete();
        assertFalse(listening(done));

        // A different file name gives a separate task with its own download id, so the two
        // requests do not share state.
        DownloadTask failed = new DownloadTask(app, URL, "other.apk");
        failed.start();
        request(failed).setStatus(DownloadManager.STATUS_FAILED);
        broadcastComplete();
        assertFalse(listening(failed));
    }
}
