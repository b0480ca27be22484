/*
 * Reports progress as a current index out of a total count, keyed by an md5 string.
 */
package app.net;

public interface ProgressListener {
    void onProgress(String md5, int currentIndex, int totalCount);
}
