/*
 * Sends the bot creation event with the bot id, scene, status and two durations, all sent as
 * string values. The constructor captures the five values, and create copies them unchanged.
 * invoke calls create and then runs the body once. The body does not suspend and returns Unit.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyAnalysis$reportBotCreate$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReportBotCreateContinuation extends SuspendLambda implements Function2 {
    public final String botId;
    public final String scene;
    public final String status;
    public final long totalDurationMs;
    public final long entranceShowUpDurationMs;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@270c.reportBotCreate$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If a failed result is passed in, it is rethrown before any pair is built.
        ResultKt.throwOnFailure(obj);

        AnalyticsHelper analyticsHelper = AnalyticsHelper.featureEnabledCache;
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair<>("bot_id", this.botId);
        pairs[1] = new Pair<>("scene", this.scene);
        pairs[2] = new Pair<>("status", this.status);
        // Both durations are converted with String.valueOf, so 1500 becomes "1500". The numbers
        // are passed through as given.
        pairs[3] = new Pair<>("total_duration_ms", String.valueOf(this.totalDurationMs));
        pairs[4] = new Pair<>("entrance_show_up_duration_ms", String.valueOf(this.entranceShowUpDurationMs));
        // Five pairs in a fixed order feed the map. The string fields are used exactly as the
        // caller supplied them.
        AnalyticsHelper.trackEvent("im_bot_create", MapUtils2.mapOf(pairs));

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@270c.reportBotCreate$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportBotCreateContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ReportBotCreateContinuation(String str, String str2, String str3, long j, long j2, Continuation<? super ReportBotCreateContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.botId = str;
        this.scene = str2;
        this.status = str3;
        this.totalDurationMs = j;
        this.entranceShowUpDurationMs = j2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportBotCreateContinuation(this.botId, this.scene, this.status, this.totalDurationMs, this.entranceShowUpDurationMs, (Continuation) continuation);
    }
}
