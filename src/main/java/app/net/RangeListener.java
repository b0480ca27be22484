/*
 * Reports a scroll by its delta and offset, and asks for an item to be loaded by its id.
 */
package app.net;

public interface RangeListener {
    void onRangeChanged(int scrollDelta, int scrollOffset);
    void onLoad(String id);
}
