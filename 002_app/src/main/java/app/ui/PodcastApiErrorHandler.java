/*
 * Handles a failed podcast API request. It logs the cause's message and reports a failed result
 * keyed by the request key, with the elapsed time and an error code. It may then start watching
 * network changes, and it always calls requestPodcast again with the same callback. Unlike
 * ForceRefreshErrorConsumer, it gives IllegalStateException its own code.
 */
package app.ui;

import X._02pH;

import android.os.SystemClock;

import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.ss.android.ugc.aweme.experiment.LivePodcastApiPreRequestExperiment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.room.LivePodcastResponse;

// 播客接口请求失败处理：上报结果，必要时监听网络变化，并回调
public final class PodcastApiErrorHandler extends _02pH implements Function1 {
    public final String requestKey;
    public final long startMs;
    public final Function1<LivePodcastResponse.ResponseData, Unit> callback;

    /**
     * startMs must come from SystemClock.elapsedRealtime, because invoke subtracts it from that
     * clock to get the elapsed time.
     */
    public PodcastApiErrorHandler(final long startMs, final String s, final Function1 callback)
    {
        super(1);
        this.requestKey = s;
        this.startMs = startMs;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o) {
        final Throwable t = (Throwable)o;

        final StringBuilder obtain = StringBuilderUtils.obtain();

        obtain.append("getApiData error, ");
        final Throwable cause = t.getCause();

        Logger13.logError("LivePodcastDataManager", StringBuilderUtils.release(obtain.append((cause == null) ? null : cause.getMessage())));
        final boolean b = t instanceof IllegalStateException;
        final LivePodcastDataManager hso = LivePodcastDataManager.INSTANCE;
        final String requestKey = this.requestKey;
        final long n = SystemClock.elapsedRealtime() - this.startMs;
        int lastNetworkChangeMs;
        // IllegalStateException always reports 1001, even if errorCodeOf could find a code for it.
        // Other errors use errorCodeOf and fall back to -1000 when it returns null.
        if (b) {
            lastNetworkChangeMs = 1001;
        } else {
            final Integer errorCodeOf = LivePodcastDataManager.errorCodeOf(t);
            lastNetworkChangeMs = ((errorCodeOf != null) ? errorCodeOf : -1000);
        }
        final Integer n2 = lastNetworkChangeMs;
        LivePodcastDataManager.reportApiResult(0, 0, n, n2, requestKey);

        // IllegalStateException, PromptException and HttpStatusException never start network
        // watching, and nothing is watched when the V2 experiment is off.
        if (LivePodcastApiPreRequestExperiment.isV2() && !b && !(t instanceof PromptException) && !(t instanceof HttpStatusException)) {
            ServiceLocator7.getService(IHostNetwork.class).observerNetworkChange(hso);
        }
        // The follow-up request runs for every error type with a null first argument, so the
        // caller's callback is handed on whatever the error was.
        LivePodcastDataManager.requestPodcast(null, this.callback);
        return Unit.INSTANCE;
    }
}
