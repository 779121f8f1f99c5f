/*
 * Shared Runnable that tells PluginInstaller an install has finished, passing it the current top
 * activity. It walks from the tracked top reference to its Activity, unwraps that to a base
 * Activity, and stops quietly if any step yields null. Errors go through ExceptionFilter, and the
 * whole run is bracketed by a trace section.
 */
package app.ui;

import android.app.Activity;

import plugin.PluginInstaller;

public final class InstallFinishRunnable implements Runnable {
    /**
     * Holds no state, so one shared instance serves every post.
     */
    public static final InstallFinishRunnable INSTANCE = new InstallFinishRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("IMAabPlugin@7e68.onInstallFinish$1");
        try {
            ActivityRef topRef = ActivityTracker.getTopRef();
            if (topRef != null) {
                Activity topActivity = topRef.getActivity();
                if (topActivity != null) {
                    // unwrapActivity may return null even when topActivity is non-null; in that
                    // case no notification is sent.
                    Activity activity = ContextUtils.unwrapActivity(topActivity);
                    if (activity != null) {
                        PluginInstaller.onInstallFinish(activity);
                    }
                }
            }
        } catch (Throwable th) {
            // Errors the filter does not accept are rethrown
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        // Reached only on success or after a swallowed error; a rethrown error leaves without
        // ending the trace section.
        TraceLogger.end("IMAabPlugin@7e68.onInstallFinish$1");
    }
}
