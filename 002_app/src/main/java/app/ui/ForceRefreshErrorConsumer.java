/*
 * Handles an error from a forced podcast refresh. It logs the cause's message and reports a failed
 * API result tagged with the force_refresh source, the elapsed time and an error code. Under the
 * V2 experiment it also registers LivePodcastDataManager as a network change observer.
 * NetworkChangeRemovalTask and NetworkStrongRecoveryTask are the tasks here that remove that
 * observer.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.ss.android.ugc.aweme.experiment.LivePodcastApiPreRequestExperiment;

// 强制刷新错误消费者，上报force_refresh来源，按错误类型决策
public final class ForceRefreshErrorConsumer<T> implements Consumer2 {
    public final String source;
    public final long startMs;

    /**
     * startMs must come from SystemClock.elapsedRealtime, because accept subtracts it from that
     * clock; a wall-clock value would make the elapsed time meaningless.
     */
    public ForceRefreshErrorConsumer(final long startMs) {
        this.source = "force_refresh";
        this.startMs = startMs;
    }

    @Override
    public final void accept(final Object o) {
        TraceLogger.begin("LivePodcastDataManager@2f90.forceRefreshPodcastWithFileCache$3");
        final Throwable t = (Throwable) o;

        final StringBuilder obtain = StringBuilderUtils.obtain();

        obtain.append("getApiData error,source: ");
        obtain.append(this.source);
        obtain.append(", ");
        final Throwable cause = t.getCause();

        // Only the cause's message is logged, not the top-level one; when there is no cause, the
        // appended text is the string null.
        Logger13.logError("LivePodcastDataManager", StringBuilderUtils.release(obtain.append((cause == null) ? null : cause.getMessage())));
        final LivePodcastDataManager hso = LivePodcastDataManager.INSTANCE;
        final String source = this.source;
        final long n = SystemClock.elapsedRealtime() - this.startMs;
        final Integer errorCodeOf = LivePodcastDataManager.errorCodeOf(t);

        // A null result from errorCodeOf becomes -1000, so the report always carries a numeric
        // code.
        LivePodcastDataManager.reportApiResult(0, 0, n, (errorCodeOf != null) ? errorCodeOf : -1000, source);
        // Network watching starts only when the V2 experiment is on and the error is neither a
        // PromptException nor an HttpStatusException.
        if (LivePodcastApiPreRequestExperiment.isV2() && !(t instanceof PromptException) && !(t instanceof HttpStatusException)) {
            ServiceLocator7.getService(IHostNetwork.class).observerNetworkChange(hso);
        }
        TraceLogger.end("LivePodcastDataManager@2f90.forceRefreshPodcastWithFileCache$3");
    }
}
