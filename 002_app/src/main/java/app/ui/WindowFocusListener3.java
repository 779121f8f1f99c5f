/*
 * A callback that is told whether a window gained or lost focus.
 */
package app.ui;

public interface WindowFocusListener3 {
    void onWindowFocusChanged(boolean hasFocus);
}
