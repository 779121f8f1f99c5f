/*
 * Reports one analytics event per tracked key from a FollowingInnerContainerData and then resets
 * that data. For each entry of consumerSets whose set is non-empty, it logs
 * "follow_inner_feed_consumer" with three values: the set size, the key's recorded index and a
 * count obtained from the captured function. After the loop both consumerSets and indexMap are
 * cleared, so a later run reports only what was collected after this one.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Emits the per-user consumer-count analytics, then clears consumer tracking.
@DebugMetadata(f = "FollowingInnerContainerMonitor.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerContainerMonitor$monitorPerUser$1")
public final class FollowingMonitorPerUserAction extends SuspendLambda implements Function2 {

    // Maps a key to a count and is invoked once per reported key. Its result is unboxed through
    // Number.intValue, so a null return would throw.
    public final Function1<String, Integer> serverCount;

    // Shared tracking state that this action reads and then empties.
    public final FollowingInnerContainerData monitor;

    public FollowingMonitorPerUserAction(FollowingInnerContainerData followingInnerContainerData, final Function1<? super String, Integer> function1, final Continuation<? super FollowingMonitorPerUserAction> continuation) {
        super(2, (Continuation) continuation);
        this.monitor = followingInnerContainerData;
        this.serverCount = (Function1<String, Integer>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FollowingMonitorPerUserAction(this.monitor, this.serverCount, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((FollowingMonitorPerUserAction) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {

        TraceLogger.begin("FollowingInnerContainerMonitor@d2cb.monitorPerUser$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Iterator<Map.Entry<String, Set<String>>> iterator = this.monitor.consumerSets.entrySet().iterator();
        final Function1<String, Integer> function1 = this.serverCount;
        while (iterator.hasNext()) {
            final Map.Entry<String, Set<String>> next = iterator.next();
            final String str = next.getKey();
            final int size = next.getValue().size();
            // Keys with empty sets send no event but are still removed by the clear below. For
            // example, a key with set {a, b, c} and index 4 logs count "3" and index "4".
            if (size > 0) {
                final Map hashMap = new LinkedHashMap<Object, Object>();
                hashMap.put("count", String.valueOf(size));
                // String.valueOf on a missing index yields the text "null" rather than throwing.
                hashMap.put("index", String.valueOf(this.monitor.indexMap.get(str)));
                hashMap.put("server_count", String.valueOf(((Number) function1.invoke(str)).intValue()));
                EventLogger2.logEvent("follow_inner_feed_consumer", hashMap);
            }
        }
        // Cleared after the loop rather than during it, because the iterator walks this same map.
        this.monitor.consumerSets.clear();
        this.monitor.indexMap.clear();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FollowingInnerContainerMonitor@d2cb.monitorPerUser$1");
        return unit;
    }
}
