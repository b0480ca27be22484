/*
 * Requests the categories and a page of category comics, with the same parameters as
 * ComicApi.getCategoryComics.
 */
package app.net;

public interface LayoutListener {
    void getCategories();
    void getCategoryComics(int categoryId, int age, int status, int sort, int page, int size);
}
