package app.net;

public interface LayoutListener {
    void onStart();
    /**
     * Arguments are not grouped by axis. scrollX and oldScrollX come last, after the scrollY pair.
     */
    void onLayout(int left, int scrollY, int oldLeft, int oldScrollY,
                  int scrollX, int oldScrollX);
}
