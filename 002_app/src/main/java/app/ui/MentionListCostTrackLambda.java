/*
 * Coroutine body that logs how long loading the mention list took, together with the mention type
 * and whether the cache served it. It captures three values, copies them into a parameter builder
 * and sends one "mention_list_cost_event". The body never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.mention.util.MentionNetworkRequestHelperKt$trackMonitorMentionListCost$1", f = "MentionNetworkRequestHelper.kt", l = {}, m = "invokeSuspend")
public final class MentionListCostTrackLambda extends SuspendLambda implements Function2 {
    public final long $cost;
    public final boolean $hitCache;
    public final long $mentionType;

    // The constructor order is cost, mention type, hit-cache flag; create must pass the values in
    // that same order, because the two longs could be swapped without any type error.
    public MentionListCostTrackLambda(long j, long j2, boolean z, Continuation<? super MentionListCostTrackLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$cost = j;
        this.$mentionType = j2;
        this.$hitCache = z;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enterMethod("MentionNetworkRequestHelperKt@c7aa.trackMonitorMentionListCost$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ParamBuilder paramBuilder = new ParamBuilder();
        // putLong takes the value first and the key second, while putBoolean takes the key first.
        paramBuilder.putLong(this.$cost, "cost");
        paramBuilder.putLong(this.$mentionType, "mention_type");
        paramBuilder.putBoolean("hit_cache", this.$hitCache);
        // Sends the values collected in the builder under the event name.
        EventTracker2.logEvent("mention_list_cost_event", paramBuilder.values);
        Unit unit = Unit.INSTANCE;
        TraceMachine.exitMethod("MentionNetworkRequestHelperKt@c7aa.trackMonitorMentionListCost$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MentionListCostTrackLambda(this.$cost, this.$mentionType, this.$hitCache, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation gets its own copy made by create, so the captured values stay unchanged
        // across calls.
        return ((MentionListCostTrackLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
