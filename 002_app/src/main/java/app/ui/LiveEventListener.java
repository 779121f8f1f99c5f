/*
 * Callback type that receives each LiveEvent through one method.
 */
package app.ui;

public interface LiveEventListener {
    void onEvent(LiveEvent event);
}
