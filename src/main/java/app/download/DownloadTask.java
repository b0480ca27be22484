/*
 * Downloads one URL through the system DownloadManager into the app's external Download directory
 * and reports to an optional callback. start enqueues the request, registers completeReceiver for
 * download-complete broadcasts and posts progressRunnable. That runnable polls the row for
 * downloadId every 500 ms on the handler's thread. When the receiver sees a successful or failed
 * status, it reports the outcome, unregisters itself and sets finished, which stops polling at its
 * next run. callback must be assigned before start to receive onStart.
 */
package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask {
    public final Context context;
    public final String url;
    public final String fileName;
    public final Handler handler;
    /**
     * Set by start from enqueue. Both the receiver and the poller query only this row.
     */
    public long downloadId;
    /**
     * Set by the receiver on success or failure. progressRunnable checks it to stop rescheduling
     * itself.
     */
    public boolean finished;
    public DownloadManager downloadManager;
    /**
     * Optional. Every report checks it for null, and the poller also stops rescheduling when it is
     * null.
     */
    public DownloadCallback callback;
    /**
     * Built by start from the same directory and file name given to the request, and passed to
     * onSuccess.
     */
    public String filePath;

    public interface DownloadCallback {
        void onStart();

        void onProgress(int progress);

        void onSuccess(String path);

        void onFailure(Throwable e);
    }

    public DownloadTask(Context context, String url, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        // The no-argument Handler uses the looper of the constructing thread, so progress polling
        // and its callbacks run on that thread.
        this.handler = new Handler();
    }

    /**
     * Enqueues url on the DownloadManager, saved as fileName in the app's external Download
     * directory, then registers completeReceiver and starts progressRunnable.
     */
    public final void start() {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName;
        downloadId = downloadManager.enqueue(request);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The broadcast comes from the download provider, another app.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(completeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(completeReceiver, filter);
        }
        if (callback != null) {
            callback.onStart();
        }
        handler.post(progressRunnable);
    }


    public final Runnable progressRunnable;

    public final BroadcastReceiver completeReceiver;

    {
        this.completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");

                // Any download's completion reaches this receiver, so it re-reads this task's own
                // row by downloadId to decide what happened.
                DownloadManager.Query query = (new DownloadManager.Query()).setFilterById(new long[]{downloadId});
                DownloadManager manager = downloadManager;
                Intrinsics.checkNotNull(manager);
                Cursor cursor = manager.query(query);
                if (cursor.moveToFirst()) {
                    // Reads the DownloadManager status column by its literal name.
                    int columnIndex = cursor.getColumnIndex("status");
                    // Statuses other than successful or failed (pending, running or paused) match
                    // no case. They leave the receiver registered and polling running.
                    switch (cursor.getInt(columnIndex)) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            if (DownloadTask.this.callback != null) {
                                DownloadCallback callback = DownloadTask.this.callback;
                                Intrinsics.checkNotNull(callback);
                                callback.onSuccess(DownloadTask.this.filePath);
                            }

                            // The receiver unregisters itself once the outcome is known. Calling
                            // start again registers it anew.
                            context.unregisterReceiver(this);
                            DownloadTask.this.finished = true;
                            DownloadCallback callback2 = DownloadTask.this.callback;
                            if (callback2 != null) {
                                // A final progress of 100 follows the outcome, on failure as well
                                // as on success.
                                callback2.onProgress(100);
                            }
                            break;
                        case DownloadManager.STATUS_FAILED:
                            if (DownloadTask.this.callback != null) {
                                DownloadCallback callback = DownloadTask.this.callback;
                                Intrinsics.checkNotNull(callback);
                                callback.onFailure(new Exception("下载失败"));
                            }

                            context.unregisterReceiver(this);
                            DownloadTask.this.finished = true;
                            DownloadCallback callback3 = DownloadTask.this.callback;
                            if (callback3 != null) {
                                callback3.onProgress(100);
                            }
                    }
                }

                cursor.close();
            }
        };
        this.progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Rescheduling stops when finished is set or no callback is assigned. A callback
                // assigned later does not restart polling.
                if (!finished && DownloadTask.this.callback != null) {
                    DownloadCallback callback = DownloadTask.this.callback;
                    Intrinsics.checkNotNull(callback);
                    long id = downloadId;
                    DownloadManager.Query query = (new DownloadManager.Query()).setFilterById(new long[]{id});
                    DownloadManager manager = downloadManager;
                    Intrinsics.checkNotNull(manager);
                    Cursor cursor = manager.query(query);
                    // Stays 0 if the query returns no row for this id.
                    int progress = 0;
                    int bytesSoFarColumn = 0;
                    long total = 0L;
                    if (cursor.moveToFirst()) {
                        bytesSoFarColumn = cursor.getColumnIndex("bytes_so_far");
                        total = 1L * cursor.getLong(cursor.getColumnIndex("total_size"));
                        long bytesSoFar = 1L * cursor.getLong(bytesSoFarColumn);
                        cursor.close();

                        // Integer percentage computed in long arithmetic and truncated. For
                        // example, 2,500,000 of 10,000,000 bytes gives 100 * 2500000 / 10000000 =
                        // 25.
                        // The size is -1 while unknown (no length sent): no percentage then.
                        progress = total > 0 ? (int) (100L * bytesSoFar / total) : 0;
                    } else {

                        cursor.close();
                    }

                    // Reported on every poll, even when the value has not changed since the last
                    // one.
                    callback.onProgress(progress);
                    // Poll the progress again every half second until finished.
                    handler.postDelayed(this, 500L);
                }

            }
        };
    }

}
