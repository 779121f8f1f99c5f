/*
 * Listener whose onMessage ignores every message, null included.
 */
package app.ui;

public final class NoOpImMessageListener implements ImMessageListener {

    @Override
    public void onMessage(ChatMessage2 msg) {
    }
}
