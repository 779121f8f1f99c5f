/*
 * Timer task that ends a random match when its join window runs out, but only if the match is
 * still in the SUCCESS state. It logs, tracks a refusal event whose name depends on whether the
 * match was an apply or an invite, then calls endMatch.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestViewModel;

public final class JoinExpireRunnable implements Runnable {
    public final RandomMatchGuestViewModel viewModel;

    public JoinExpireRunnable(RandomMatchGuestViewModel randomMatchGuestViewModel) {
        this.viewModel = randomMatchGuestViewModel;
    }

    public final void onJoinWindowExpired() {
        RandomMatchState randomMatchState = this.viewModel.matchState.getValue();
        // A null state counts as not SUCCESS, so nothing happens.
        if ((randomMatchState != null ? randomMatchState.status : null) == MatchState2.SUCCESS) {
            Logger7.info("RandomMatchGuestViewModel", "joinExpireRunnable, join window is over");
            RandomMatchState randomMatchState2 = this.viewModel.matchState.getValue();
            // The state is read again here. A null state or isApply false both give
            // "randmatch_invite_refuse".
            HangoutTracker.track(ViewUtils3.isTrue(randomMatchState2 != null ? Boolean.valueOf(randomMatchState2.isApply) : null) ? "randmatch_apply_refuse" : "randmatch_invite_refuse", null);
            this.viewModel.endMatch("joinWindowExpired");
        }
    }

    @Override
    public void run() {
        TraceLogger.begin("RandomMatchGuestViewModel@4.joinExpireRunnable$1");
        try {
            onJoinWindowExpired();
        } catch (Throwable th) {
            // Filtered throwables are swallowed. Others are rethrown, and the trace end is then
            // skipped.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("RandomMatchGuestViewModel@4.joinExpireRunnable$1");
    }
}
