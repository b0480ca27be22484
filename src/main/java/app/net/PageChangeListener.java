/*
 * Reports a page change, passing the page size before the page number.
 */
package app.net;

public interface PageChangeListener {
    void onPageChanged(int pageSize, int pageNo);
}
