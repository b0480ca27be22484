/*
 * Passes a password to set, in the single form that UserApi.setPassword takes.
 */
package app.net;

public interface SelectionListener {

    void setPassword(String password);
}
