/*
 * Callback interface with one method that takes the new window focus state.
 */
package app.ui;

public interface WindowFocusListener {
    public abstract void onWindowFocusChanged(boolean z);
}
