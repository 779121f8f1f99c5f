/*
 * Handles ActivityHolder events by requesting a restore on the shared PopupScaler.
 * PoiPageShowConsumer later clears that request and calls restore when the same activity comes
 * back.
 */
package app.ui;

import android.app.Activity;

import java.lang.ref.Reference;

/**
 * Marks a restore as pending when the event's activity is the one
 * the scaler has scaled.
 */
public final class PoiPageHideConsumer<T> implements EventConsumer {
    public final PopupScaler scaler;

    public PoiPageHideConsumer(PopupScaler scaler) {
        this.scaler = scaler;
    }

    @Override
    public void accept(Object event) {
        TraceLogger.begin("PoiInnerFeedPopupScaler@d3dc.subscribePageEvents$2");
        // The event must be an ActivityHolder, or the cast throws. Matching uses object identity
        // against the weakly held activity, so an activity that has been collected never matches.
        Activity act = ((ActivityHolder) event).getActivity();
        if (act instanceof Activity && act != null) {
            PopupScaler s = scaler;
            if (s.scaled) {
                Reference<Activity> ref = s.activityRef;
                if (ref != null && act == ref.get()) {
                    s.restorePending = true;
                }
            }
        }
        TraceLogger.end("PoiInnerFeedPopupScaler@d3dc.subscribePageEvents$2");
    }
}
