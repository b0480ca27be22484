package app.net;

import com.welvevex.comic.mvvm.model.bean.BannerInfo;
import com.welvevex.comic.mvvm.model.bean.Category;
import com.welvevex.comic.mvvm.model.bean.Comic;
import com.welvevex.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ComicApi {

    @POST("comic/getComics")
    Observable<Bean<List<Comic>>> getComics();

    @FormUrlEncoded
    @POST("comic/getComic")
    Observable<Bean<Comic>> getComic(@Field("comic_id") String comicId);

    /**
     * Returns a string token for a comic and chapter pair.
     */
    @FormUrlEncoded
    @POST("comic/getComicToken")
    Observable<Bean<String>> getComicToken(
            @Field("comic_id")
            String comicId,
            @Field("chapter_id")
            String chapterId
    );

    @FormUrlEncoded
    @POST("comic/getComicCover")
    Observable<Bean<String>> getComicCover(@Field("cover_path") String coverPath);

    /**
     * Takes a token plus an offset and a limit. getComics, by contrast, takes no paging arguments.
     */
    @FormUrlEncoded
    @POST("comic/getComicPages")
    Observable<Bean<Page>> getComicPages(
            @Field("token")
            String token,
            @Field("offset")
            int offset,
            @Field("limit")
            int limit
    );

    @POST("comic/getBanners")
    Observable<Bean<List<BannerInfo>>> getBanners();

    /**
     * Takes a token and an int index and returns an Integer count.
     */
    @FormUrlEncoded
    @POST("comic/getComicCount")
    Observable<Bean<Integer>> getComicCount(
            @Field("token")
            String token,
            @Field("index")
            int index
    );

    /** The categories the category screen filters by. */
    @POST("comic/getCategories")
    Observable<Bean<List<Category>>> getCategories();

    /**
     * Page {@code page} (from 1) of {@code size} comics of a category (0 = all) with the age (0 all,
     * 2 juvenile, 3 adult), status (0 all, 2 ongoing, 1 completed) and sort order (2 hot, 1 new).
     */
    @FormUrlEncoded
    @POST("comic/getCategoryComics")
    Observable<Bean<Page>> getCategoryComics(
            @Field("category_id")
            int categoryId,
            @Field("age")
            int age,
            @Field("status")
            int status,
            @Field("sort")
            int sort,
            @Field("page")
            int page,
            @Field("size")
            int size
    );

    /** The signed-in user's collected comics. */
    @POST("comic/getCollections")
    Observable<Bean<List<Comic>>> getCollections();

    /** Adds a comic to the signed-in user's collection. */
    @FormUrlEncoded
    @POST("comic/addCollection")
    Observable<Bean<Object>> addCollection(@Field("comic_id") String comicId);

    /** Takes a comic out of the signed-in user's collection. */
    @FormUrlEncoded
    @POST("comic/removeCollection")
    Observable<Bean<Object>> removeCollection(@Field("comic_id") String comicId);
}
