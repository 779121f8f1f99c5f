/*
 * When an index is selected, and enabled is set and the widget's location is marked ready, clears
 * the ready mark and records the current elapsed realtime as the location timestamp.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewShowLocationWidget;

public final class LocationTimerCallback implements IndexSelectionListener {

    public final boolean enabled;
    public final PreviewShowLocationWidget locationWidget;

    @Override
    public final void onIndexSelected(int index) {
        if (enabled && locationWidget.isLocationReady) {
            // Because the mark is cleared here, only the first selection after
            // LocationShowCallback sets it records a time.
            locationWidget.isLocationReady = false;
            locationWidget.locationTimestamp = SystemClock.elapsedRealtime();
        }
    }

    public LocationTimerCallback(boolean enabled, PreviewShowLocationWidget locationWidget) {
        this.enabled = enabled;
        this.locationWidget = locationWidget;
    }
}
