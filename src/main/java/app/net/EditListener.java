/*
 * Chapter navigation requests that load the previous, next or given chapter of a work, plus a
 * count reported for a chapter.
 */
package app.net;

public interface EditListener {
    void getPrev(String workId, String chapterId);
    void getNext(String workId, String chapterId);
    void getChapter(String workId, String chapterId);
    void getComicCount(String chapterId, int count);
}
