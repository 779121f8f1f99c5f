/*
 * Listener interface with two no-argument callbacks, onFirst and onSecond.
 */
package app.ui;

public interface PrimaryListener {
    void onFirst();
    void onSecond();
}
