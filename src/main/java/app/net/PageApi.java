package app.net;

import com.welvevex.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import u176c.u1ef0.u1e14;

/**
 * Paging reads. getPage takes an offset and a limit, not a page number.
 */
public interface PageApi {

    u1e14<Bean<Page>> getPage(int offset, int limit);

    u1e14<Bean<String>> fetchPageUrl(String pageId);

    u1e14<Bean<String>> fetchPageToken(String extra);

    u1e14<Bean<String>> fetchPageExtra(String cacheId);
}
