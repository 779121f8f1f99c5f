/*
 * Launches an IM event report coroutine on a shared main-dispatcher scope, filling defaults for
 * optional arguments from a bit mask.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService;

public final class ImSaasEventReporter {
    public static final CoroutineScope2 SCOPE = CoroutineScopeFactory.create(Dispatchers.MAIN.plus(SupervisorJobFactory.create()));

    // Bits of i3 replace the trailing arguments with their defaults.
    public static void reportImEvent$default(String str, ImEventType imEventType, long j, long j2, int i, int i2, long j3, String str2, String str3, Integer num, String str4, Integer num2, int i3) {
        String str5;
        Integer num3;
        // For example i3 = 1280 (256 + 1024) sets str3 and str4 to null and keeps num and num2.
        if ((i3 & 256) != 0) {
            str5 = null;
        } else {
            str5 = str3;
        }
        Integer num4 = null;
        if ((i3 & 512) != 0) {
            num3 = null;
        } else {
            num3 = num;
        }
        String str6 = (i3 & 1024) != 0 ? null : str4;
        if ((i3 & 2048) == 0) {
            num4 = num2;
        }
        // The tracker is looked up only when bit 4096 is set; otherwise the coroutine receives
        // null.
        IEventTrackingService iEventTrackingService = (i3 & 4096) != 0 ? AnalyticsParams.getEventTracker() : null;
        // Mask 3 keeps the default context and start mode.
        BuildersKt__Builders_commonKt.launch$default(SCOPE, null, null, new ImEventReportCoroutine(iEventTrackingService, str, imEventType, j, j2, i, i2, j3, str2, str5, num3, str6, num4, null), 3);
    }
}
