package app.base.core.callback;

/**
 * Callback that a clause's owner hands to LoginPageConfig.Builder.addClause with the clause's view.
 */
public interface UiCallback {
}
