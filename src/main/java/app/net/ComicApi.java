package app.net;

import com.welvevex.comic.mvvm.model.bean.BannerInfo;
import com.welvevex.comic.mvvm.model.bean.Comic;
import com.welvevex.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import u176c.u1ef0.u1e14;

public interface ComicApi {

    u1e14<Bean<List<Comic>>> getComics();

    u1e14<Bean<Comic>> getComic(String comicId);

    /**
     * Returns a string token for a comic and chapter pair.
     */
    u1e14<Bean<String>> getComicToken(
            String comicId,
            String chapterId
    );

    u1e14<Bean<String>> getComicCover(String coverPath);

    /**
     * Takes a token plus an offset and a limit. getComics, by contrast, takes no paging arguments.
     */
    u1e14<Bean<Page>> getComicPages(
            String token,
            int offset,
            int limit
    );

    u1e14<Bean<List<BannerInfo>>> getBanners();

    /**
     * Takes a token and an int index and returns an Integer count.
     */
    u1e14<Bean<Integer>> getComicCount(
            String token,
            int index
    );
}
