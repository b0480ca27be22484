package app.net;

/**
 * Receives only the selected id as a string, with no position or item object.
 */
public interface SelectionListener {

    void onSelected(String id);
}
