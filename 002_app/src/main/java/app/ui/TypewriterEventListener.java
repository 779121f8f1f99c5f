/*
 * Callback that receives one string per event through onEvent.
 */
package app.ui;

public interface TypewriterEventListener {
    void onEvent(String str);
}
