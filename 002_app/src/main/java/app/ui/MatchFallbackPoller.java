/*
 * Holds the settings and cancel handle for a fallback poll: the constructor creates an IO task
 * scope and reads interval and maximum duration from the fallback config, and stopPolling cancels
 * any stored job.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchFallbackConfigSetting;

import kotlinx.coroutines.JobSupport;

public final class MatchFallbackPoller {
    public PollingJob job;
    public final String tag;
    public final AtomicCapabilityListener listener;
    public final TaskScope scope;
    public final long interval;
    public final long max;

    public MatchFallbackPoller(String str, AtomicCapabilityListener atomicCapabilityListener) {
        TaskScopeImpl scopeImpl = TaskScopes.create(TaskDispatchers.IO);
        this.tag = str;
        this.listener = atomicCapabilityListener;
        this.scope = scopeImpl;
        LiveMatchFallbackConfigSetting liveMatchFallbackConfigSetting = LiveMatchFallbackConfigSetting.INSTANCE;
        // Both setting values are multiplied by a long 1000, so the product is computed in long; a
        // setting of 5 gives 5000.
        this.interval = liveMatchFallbackConfigSetting.getValue().interval * 1000L;
        this.max = liveMatchFallbackConfigSetting.getValue().maxDuration * 1000L;
    }

    public final void stopPolling() {
        LiveLog.logInfo(this.tag, "polling is canceled, stop polling");
        JobSupport jobSupport = this.job;
        if (jobSupport != null) {
            // A second call after a stop only logs, since the job is already null.
            jobSupport.cancel(null);
        }
        this.job = null;
    }
}
