package app.net;

import com.melvitix.tools.bean.Bean;

/**
 * Receives a page of the short-video feed (data: the encoded list of video urls), or word that
 * the page brought nothing.
 */
public interface ItemEventHandler {
    void onResponse(Bean<String> result);

    void onDataEmpty();
}
