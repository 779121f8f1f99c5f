/*
 * Suspend block that reports a follow-feed played-database clear event with the total count before
 * clearing and the expired count. The two counts are captured at construction and copied into each
 * new instance made by create. They are sent as string parameters under one analytics event,
 * inside a begin/end trace pair.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.report.FollowingMobHelper$mobFollowReadAidDBClear$1", f = "FollowingMobHelper.kt", l = {}, m = "invokeSuspend")
public final class FollowFeedDbClearReporter extends SuspendLambda implements Function2 {
    public final int count;
    public final int expiredCount;

    public FollowFeedDbClearReporter(int i, int i2, Continuation<? super FollowFeedDbClearReporter> continuation) {
        super(2, (Continuation) continuation);
        this.count = i;
        this.expiredCount = i2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FollowFeedDbClearReporter(this.count, this.expiredCount, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body at once; the
        // body never suspends, so it completes within this call.
        return ((SuspendBlock) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowingMobHelper@f1a2.mobFollowReadAidDBClear$1");
        SuspendIntrinsics.getSuspendedMarker();
        // Rethrows a failure carried in by the resumed result before any reporting.
        ResultUtils.throwOnFailure(obj);
        HashMap<String, String> params = new LinkedHashMap<>();
        int i = this.count;
        int i2 = this.expiredCount;
        params.put("total_count_before", String.valueOf(i));
        params.put("expired_count", String.valueOf(i2));
        EventReporter.report("follow_feed_played_database_clear", params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowingMobHelper@f1a2.mobFollowReadAidDBClear$1");
        return unit;
    }
}
