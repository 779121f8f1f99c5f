/*
 * Reports one bot-management network event to the event tracker as a coroutine body. A caller
 * launches an instance in a scope. The runtime calls create to copy the captured values into a
 * fresh instance bound to a new continuation. invokeSuspend then sends a single event whose five
 * parameters are all strings.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.bot.impl.analysis.IMBotManagementAnalysis$reportBotManagementNetworkEvent$1", f = "IMBotManagementAnalysis.kt", l = {}, m = "invokeSuspend")
public final class BotManagementNetworkEventCoroutine extends SuspendLambda implements Function2 {
    public final String statusCode;
    public final long timeMs;
    public final String action;
    public final String errorMsg;
    public final String traceCode;

    // The long comes first but is stored as timeMs, and the four strings map in order to
    // statusCode, action, errorMsg and traceCode; create passes them back in the same order.
    public BotManagementNetworkEventCoroutine(long j, String str, String str2, String str3, String str4, Continuation continuation) {
        this.statusCode = str;
        this.timeMs = j;
        this.action = str2;
        this.errorMsg = str3;
        this.traceCode = str4;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BotManagementNetworkEventCoroutine(this.timeMs, this.statusCode, this.action, this.errorMsg, this.traceCode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("IMBotManagementAnalysis@8ec2.reportBotManagementNetworkEvent$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, so no event is sent in that case.
        ResultUtils.throwOnFailure(obj);
        // timeMs becomes decimal text, for example 250 becomes "250"; the other values go in
        // unchanged, null included.
        AnalyticsParams.getEventTracker().sendEvent("im_bot_management_network_event", MapUtils2.mapOf(new Pair[]{new Pair<>("status_code", this.statusCode), new Pair<>("time_ms", String.valueOf(this.timeMs)), new Pair<>("action", this.action), new Pair<>("error_msg", this.errorMsg), new Pair<>("trace_code", this.traceCode)}));
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("IMBotManagementAnalysis@8ec2.reportBotManagementNetworkEvent$1");
        return unit;
    }
}
