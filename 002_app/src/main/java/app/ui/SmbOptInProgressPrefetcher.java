/*
 * Prefetches the opt-in progress request when the downstream prefetch setting is on, logging each
 * call with its caller tag whether it fires or is skipped.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.pcs.LivePcsOnboardingPerfOptSetting;

public final class SmbOptInProgressPrefetcher {
    /**
     * callerTag appears only in the log lines and has no effect on the request.
     */
    public static void prefetch(String callerTag) {
        if (LivePcsOnboardingPerfOptSetting.INSTANCE.enabledDownstreamPrefetch()) {
            PcsLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("sheet prefetchSmbOptInProgress fire source=").append(callerTag)));
            // The request goes with empty params, 1800 in the request params, and separate fail
            // and success callbacks; prefetch returns without waiting for them.
            NetworkRequester.INSTANCE.request(new RequestHolder(new OneStopShopRequestParams(1800L)), "/webcast/smb/opt_in/progress/", MapUtils2.emptyParams(), new OneStopShopFailCallback(), new OneStopShopSuccessCallback());
            return;
        }
        PcsLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire()
                .append("sheet prefetchSmbOptInProgress skipped (downstream disabled) source=").append(callerTag)));
    }
}
