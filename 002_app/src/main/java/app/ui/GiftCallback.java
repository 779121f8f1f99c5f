/*
 * Single-method callback with no arguments and no result, run through invoke().
 */
package app.ui;

public interface GiftCallback {
    void invoke();
}
