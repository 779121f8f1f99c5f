/*
 * Callback with one method for each outcome of a beauty apply.
 */
package app.ui;

public interface BeautyApplyListener {
    void onFail();
    void onSuccess();
}
