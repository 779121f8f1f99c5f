/*
 * When posted, refreshes the FeedInfraTimingSensor state and then tells each registered tab
 * visibility callback that a Lynx view has attached, if its weak referent is still alive. Trace
 * markers surround the work, and exceptions that ExceptionFilter accepts are swallowed.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.monitor.infra.FeedInfraTimingSensor;

import java.lang.ref.Reference;
import java.util.ArrayList;

/**
 * Runnable dispatched when a Lynx view attaches to the window: refreshes
 * FeedInfraTimingSensor and notifies every registered callback that is still alive.
 */
public final class FeedTimingNotifyTask implements Runnable {
    public final View view;

    public FeedTimingNotifyTask(View view) { this.view = view; }

    /**
     * Static, so it can be called directly as well as through run. All the state it touches lives
     * in FeedInfraTimingSensor's static fields.
     */
    public static final void notifyLynxAttached() {
        FeedInfraTimingSensor.Companion.getClass();
        FeedInfraTimingSensor.refreshState();
        Reference lynxRef = FeedInfraTimingSensor.lynxViewRef;
        if (lynxRef != null) {
            lynxRef.get();
        }
        Reference hostRef = FeedInfraTimingSensor.hostViewRef;
        if (hostRef != null) {
            hostRef.get();
        }
        // Callbacks whose referent has been collected are skipped rather than removed, so the
        // callback list is not changed here.
        for (Reference callbackRef : (ArrayList<Reference>) (ArrayList) FeedInfraTimingSensor.attachCallbacks) {
            TabVisibilityCallback tabVisibilityCallback = (TabVisibilityCallback) callbackRef.get();
            if (tabVisibilityCallback != null) {
                tabVisibilityCallback.onLynxAttached();
            }
        }
    }

    @Override
    public void run() {
        TraceLogger.begin("FeedInfraTimingSensor@a0a1.notifyLynxAttachedToWindow$dispatch$1");
        try {
            notifyLynxAttached();
        } catch (Throwable t) {
            if (!ExceptionFilter.isHandled(t)) throw t;
        }
        TraceLogger.end("FeedInfraTimingSensor@a0a1.notifyLynxAttachedToWindow$dispatch$1");
    }
}
