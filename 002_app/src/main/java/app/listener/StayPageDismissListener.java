/*
 * Runs one of two dismiss handlers picked by switchIndex: index 0 invokes an optional Function0
 * target, and index 1 logs a stay-page event for a StayPageTracker. Any other index does nothing.
 */
package app.listener;

import app.ui.EventLogger8;
import app.ui.StayPageTracker;

import android.content.DialogInterface;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public class StayPageDismissListener implements DialogInterface.OnDismissListener {

    public Object target;

    // Selects which handler runs on dismiss
    public final int switchIndex;

    public StayPageDismissListener(Object target, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    public static final void handleDismiss0(StayPageDismissListener $this, DialogInterface dialog) {
        // Casting a null target succeeds, and the null check then skips the call.
        Function0 onDismiss = (Function0) $this.target;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    public static final void handleDismiss1(StayPageDismissListener $this, DialogInterface dialog) {
        StayPageTracker tracker = (StayPageTracker) $this.target;

        // params is the tracker's own map, so these keys stay in it and are overwritten on a later
        // dismiss.
        Map<String, Object> params = tracker.params;
        // quit_type is turn_on when auto-post is enabled at dismiss time, otherwise close.
        params.put("quit_type", tracker.autoPostEnabled ? "turn_on" : "close");
        // Elapsed milliseconds since entry, boxed as a Long. For example, entering at 10000 and
        // dismissing at 13500 gives 3500.
        params.put("stay_time", System.currentTimeMillis() - tracker.enterTimeMillis);

        EventLogger8.logEvent("livesdk_tiktokec_stay_page", params);
        // Records the exit step after the event is logged, using the same tracker.
        tracker.logStep("exit_page_auto_post_guide");
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (switchIndex) {
            case 0:
                handleDismiss0(this, dialog);
                break;
            case 1:
                handleDismiss1(this, dialog);
                break;
        }
    }
}
