/*
 * When the bubble shows and enabled is set, marks the widget's location as ready and clears its
 * timestamp. Otherwise it stores a true locationShowFlag.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewShowLocationWidget;

public final class LocationShowCallback implements GuideBubbleListener {

    public final boolean enabled;
    public final PreviewShowLocationWidget locationWidget;

    @Override
    public final void onShow() {
        if (enabled) {
            locationWidget.isLocationReady = true;
            // The timestamp is cleared so that LocationTimerCallback can record a new time on the
            // next index selection.
            locationWidget.locationTimestamp = null;
        } else {
            BannerSettings2.locationShowFlag.set(Boolean.TRUE);
        }
    }

    public LocationShowCallback(boolean enabled, PreviewShowLocationWidget locationWidget) {
        this.enabled = enabled;
        this.locationWidget = locationWidget;
    }
}
