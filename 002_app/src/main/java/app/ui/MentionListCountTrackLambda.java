/*
 * Coroutine body that logs the sizes of the mention list: recent, follow and all, plus the mention
 * type, as one "mention_list_event". The captured counts go into a parameter builder in a fixed
 * order, and the body returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.mention.util.MentionNetworkRequestHelperKt$trackMonitorMentionListCount$1", f = "MentionNetworkRequestHelper.kt", l = {}, m = "invokeSuspend")
public final class MentionListCountTrackLambda extends SuspendLambda implements Function2 {
    public final int $allCount;
    public final int $followCount;
    public final long $mentionType;
    public final int $recentCount;

    // The three ints arrive as recent, follow, all, in that order; create repeats this order, and
    // mixing them up would log the counts under the wrong keys with no type error.
    public MentionListCountTrackLambda(int i, int i2, int i3, long j, Continuation<? super MentionListCountTrackLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$recentCount = i;
        this.$followCount = i2;
        this.$allCount = i3;
        this.$mentionType = j;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enterMethod("MentionNetworkRequestHelperKt@c7aa.trackMonitorMentionListCount$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ParamBuilder paramBuilder = new ParamBuilder();
        // The recent count is sent under "recent_size" and the follow count under "follow_size",
        // but the total goes under "all_count", so the key names differ from the field names.
        paramBuilder.putInt(this.$recentCount, "recent_size");
        paramBuilder.putInt(this.$followCount, "follow_size");
        paramBuilder.putInt(this.$allCount, "all_count");
        paramBuilder.putLong(this.$mentionType, "mention_type");
        // Sends every value put into the builder above as a single event.
        EventTracker2.logEvent("mention_list_event", paramBuilder.values);
        Unit unit = Unit.INSTANCE;
        TraceMachine.exitMethod("MentionNetworkRequestHelperKt@c7aa.trackMonitorMentionListCount$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MentionListCountTrackLambda(this.$recentCount, this.$followCount, this.$allCount, this.$mentionType, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; a new instance from create runs the body with Unit.
        return ((MentionListCountTrackLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
