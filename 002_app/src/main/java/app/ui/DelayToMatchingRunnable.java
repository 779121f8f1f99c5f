/*
 * Delayed task that starts random matching on the view model inside a trace section, with a
 * deadline of now plus the model's match timeout.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestViewModel;

public final class DelayToMatchingRunnable implements Runnable {
    public final RandomMatchGuestViewModel viewModel;

    public DelayToMatchingRunnable(RandomMatchGuestViewModel randomMatchGuestViewModel) {
        this.viewModel = randomMatchGuestViewModel;
    }

    @Override
    public void run() {
        TraceLogger.begin("RandomMatchGuestViewModel@4.delayToMatchingRunnable$1");
        try {
            // The clock is read twice. With a 30000 ms timeout at time T, the window runs from T
            // to about T+30000.
            this.viewModel.startMatching(TimeFormatter.currentTimeMillis(), TimeFormatter.currentTimeMillis() + this.viewModel.matchTimeoutMs, "delayToMatchingRunnable");
        } catch (Throwable th) {
            // Filtered throwables are swallowed. Any other throwable is rethrown, and the trace
            // end below is then skipped.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("RandomMatchGuestViewModel@4.delayToMatchingRunnable$1");
    }
}
