package app.base.core.model;

import android.view.View;

import app.base.core.callback.UiCallback;

/**
 * One agreement clause on the login page: its view, whether it starts ticked and whether login
 * needs it ticked.
 */
public class ClauseItem {
    public boolean checked;
    public boolean required;
    public View view;
    public UiCallback callback;
}
