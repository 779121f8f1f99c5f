/*
 * Receiver notified with a PageDataHolder when an event occurs.
 */
package app.ui;

public interface CallbackReceiver {

    void onEvent(PageDataHolder data);
}
