/*
 * Shares PopupScaler state with PoiPageHideConsumer. Before scaling, it arms a single delayed
 * scale for a PoiPageActivity; after scaling, it completes a restore that the hide consumer
 * requested for the same activity.
 */
package app.ui;

import adapters.ScaleRunnable;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Schedules the popup scaling for the first matching page activity,
 * or runs a pending restore for the scaled activity.
 */
public final class PoiPageShowConsumer<T> implements EventConsumer {
    public final PopupScaler scaler;

    public PoiPageShowConsumer(PopupScaler scaler) {
        this.scaler = scaler;
    }

    @Override
    public void accept(Object event) {
        TraceLogger.begin("PoiInnerFeedPopupScaler@d3dc.subscribePageEvents$1");
        Activity act = ((ActivityHolder) event).getActivity();
        if (act instanceof Activity && act != null) {
            PopupScaler s = scaler;
            if (!s.scaled) {
                // scheduled is set before posting and is not reset here, so only the first
                // qualifying activity gets the ScaleRunnable with delay 80. The weak reference
                // does not keep that activity alive.
                if (!s.scheduled && (act instanceof PoiPageActivity)) {
                    s.scheduled = true;
                    s.activityRef = new WeakReference<>(act);
                    ViewUtils.postDelayed(80L,
                            s.handler,
                            new ScaleRunnable(s, act, 11));
                }
            } else if (s.restorePending) {
                Reference<Activity> ref = s.activityRef;
                if (ref != null && act == ref.get()) {
                    // The flag is cleared before restore, so one hide request yields at most one
                    // restore.
                    s.restorePending = false;
                    s.restore();
                }
            }
        }
        TraceLogger.end("PoiInnerFeedPopupScaler@d3dc.subscribePageEvents$1");
    }
}
