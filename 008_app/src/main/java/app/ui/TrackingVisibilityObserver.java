/*
 * Shows the tracking panel when the observed flag becomes true. When it becomes false, it pops the
 * navigation back stack to the destination with id 1678115369 and keeps that destination, since
 * inclusive is false.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.tracking.TTTrackingPanelFragment;

public final class TrackingVisibilityObserver<T> implements Observer {
    public final TTTrackingPanelFragment trackingFragment;
    public TrackingVisibilityObserver(TTTrackingPanelFragment trackingFragment) {
        this.trackingFragment = trackingFragment;
    }

    public final void onChanged(Object visible) {
        if (((Boolean) visible).booleanValue()) {
            trackingFragment.showTrackingPanel();
        } else {
            NavHostFragment.findNavController(trackingFragment).popBackStack(1678115369, false);
        }
    }
}
