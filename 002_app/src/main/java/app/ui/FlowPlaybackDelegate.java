/*
 * Observable delegate for a controller's flowPlayback pair that reacts to every change callback by
 * calling the owning controller's onFlowPlaybackChanged hook.
 */
package app.ui;

import kotlin.Pair;

public final class FlowPlaybackDelegate extends ObservableDelegate<Pair<? extends String, ? extends String>> {

    public final FlowPlaybackController controller;

    public FlowPlaybackDelegate(Pair<String, String> initialValue, FlowPlaybackController controller) {
        super(initialValue);
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object thisRef, PropertyRef property, Object obj) {
        // The property and new value are ignored; the controller reads the value itself if it
        // needs it.
        controller.onFlowPlaybackChanged();
    }
}
