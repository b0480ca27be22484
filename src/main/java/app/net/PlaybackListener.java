package app.net;

public interface PlaybackListener {
    void onPlay();
    void onSpeedChanged(int speed);
    /**
     * The types alternate: rate and width are ints, while url and format are strings.
     */
    void onQualityChanged(int rate, String url, int width, String format);
    void onSource(String url);
    void onSubtitle(int size, String color, String outline);
}
