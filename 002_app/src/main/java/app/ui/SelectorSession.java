/*
 * A broadcastable selector session with readable state, key toggling and event builders.
 */
package app.ui;

public interface SelectorSession extends Broadcastable, MixStudioEventDispatcher {
    SelectorState getState();

    void toggleKey(ContactKey key);

    NavActionsBuilder getSelectorEvents();
}
