/*
 * Implements every data-channel listener callback as an empty method, so it can be registered
 * wherever a listener is required without reacting to any event. Init, settings, loading, status,
 * leave, attach, detach, key change, clear and release notifications are all accepted and dropped.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * No callback keeps a reference to the channel or settings it receives, so registering this
 * listener holds no state.
 */
public final class NoOpDataChannelListener implements DataChannelListener {
    @Override
    public final void onInit() {
    }

    @Override
    public final void onLeaveStart(LeaveEvent left) {
    }

    @Override
    public final void onSettingsReady(RuntimeSettings runtimeSettings) {
    }

    @Override
    public final void onLeaveEnd(LeaveEvent left) {
    }

    @Override
    public final void onSettingsUpdate(RuntimeSettings runtimeSettings) {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onStatusStart(StatusEvent status) {
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onStatusEnd(StatusEvent status) {
    }

    @Override
    public final void onChannelAttach(DataChannel dataChannel, int key) {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onChannelDetach(DataChannel dataChannel, int key) {
    }

    @Override
    public final void onKeyChanged(int key) {
    }
}
