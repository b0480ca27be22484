/*
 * Stand-in for the old Android support library's Fragment, which no registry here serves. Glide 3
 * names it in Glide.with(...) overloads and an instanceof check; the app never uses it.
 */
package android.support.v4.app;

public class Fragment {
}
