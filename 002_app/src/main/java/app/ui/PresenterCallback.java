/*
 * Callback interface for the lifecycle of a MessageStatus2: attach and detach, data change, show
 * and hide, start and stop, and reset, each receiving the status concerned.
 */
package app.ui;

public interface PresenterCallback {
    void onStatusAttached(MessageStatus2 status);

    void onStatusDetached(MessageStatus2 status);

    void onDataChanged(MessageStatus2 status, Object data);

    void onStatusShown(MessageStatus2 status);

    void onStatusHidden(MessageStatus2 status);

    void onStatusStarted(MessageStatus2 status);

    void onStatusStopped(MessageStatus2 status);

    void onStatusReset(MessageStatus2 status);
}
