/*
 * Receives the outcome of a login flow: cancelled or succeeded.
 */
package app.ui;

public interface LoginListener {
    void onCancel();

    void onSuccess();
}
