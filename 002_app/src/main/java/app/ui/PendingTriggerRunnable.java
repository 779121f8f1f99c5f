/*
 * Posted task that runs the trigger signal the detector held as pending. It takes the signal,
 * clears both the pending signal and its marker, logs, and routes the signal through the detector.
 * With nothing pending it does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.servicerouting.ServiceRoutingDetector;

import kotlin.Pair;

/* Executes the trigger signal that was held back as pending on the detector. */
public final class PendingTriggerRunnable implements Runnable {
    public final ServiceRoutingDetector detector;

    public PendingTriggerRunnable(ServiceRoutingDetector detector) {
        this.detector = detector;
    }

    public final void runPendingTrigger() {
        ServiceRoutingDetector detector = this.detector;
        TriggerSignal pendingTrigger = detector.pendingTrigger;
        if (pendingTrigger == null) {
            return;
        }
        // Both fields are cleared before routing, so a second run of this task finds nothing and
        // returns early.
        detector.pendingTrigger = null;
        detector.pendingTriggerMarker = null;
        EventLogger13.log("trigger.execute_pending", new Pair("source", pendingTrigger.source), new Pair("score", pendingTrigger.score));
        this.detector.routeTrigger(pendingTrigger);
    }

    @Override
    public final void run() {
        TraceLogger.begin("ServiceRoutingDetector@3bc6.onTriggerSignal$mergeRunnable$1");
        try {
            runPendingTrigger();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("ServiceRoutingDetector@3bc6.onTriggerSignal$mergeRunnable$1");
    }
}
