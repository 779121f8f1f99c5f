/*
 * Callback contract with one method for failure and one for success.
 */
package app.ui;

public interface Callback17 {
    public void onError();
    public void onSuccess();
}
