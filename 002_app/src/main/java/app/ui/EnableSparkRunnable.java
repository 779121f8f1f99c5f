/*
 * Runnable that enables the spark service, found through ServiceLocator7, between begin and end
 * trace markers.
 */
package app.ui;

import com.bytedance.android.live.browser.ILiveSparkService;

public final class EnableSparkRunnable implements Runnable {

    @Override
    public final void run() {
        TraceLogger.begin("LiveBroadcastFragment@d956.onLiveCreate$33");
        try {
            ServiceLocator7.get(ILiveSparkService.class).setEnabled(true);
        } catch (Throwable th) {
            // A failure is swallowed only when FeatureFlags27 accepts the throwable; otherwise it
            // is rethrown and the end trace marker never runs.
            if (!FeatureFlags27.isEnabled(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveBroadcastFragment@d956.onLiveCreate$33");
    }

    public static final EnableSparkRunnable INSTANCE = new EnableSparkRunnable();
}
