/*
 * Suspend body run for each value observed on one data key. It uses the shared
 * BulletinDispatchTracker to report, at most once per pending entry, how long the key's field took
 * from being seen to being delivered. When a pending timestamp exists, it moves the name to
 * dispatched, logs the latency and sends a bb_arch_dc_dispatch event with channel id, field and
 * latency.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.datacenter.BulletinDataCenter$observe$1", f = "BulletinDataCenter.kt", l = {}, m = "invokeSuspend")
public final class BulletinObserveContinuation extends SuspendLambda implements Function2 {
    // The observed value. create stores it on a fresh instance, so each invocation reads its own
    // value.
    public Object L$0;
    public final BulletinEventSink this$0;
    public final BulletinDataKey<Object> $key;

    public BulletinObserveContinuation(BulletinEventSink bulletinEventSink, BulletinDataKey<Object> bulletinDataKey, Continuation<? super BulletinObserveContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = bulletinEventSink;
        this.$key = bulletinDataKey;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BulletinObserveContinuation bulletinObserveContinuation = new BulletinObserveContinuation(this.this$0, this.$key, (Continuation) continuation);
        bulletinObserveContinuation.L$0 = obj;
        return (Continuation) bulletinObserveContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the value, then runs its body at once with Unit.
        return ((BulletinObserveContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinDataCenter@f17c.observe$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here before any tracker work.
        ResultUtils.throwOnFailure(obj);
        // Null values are not reported and leave the tracker untouched.
        if (this.L$0 != null) {
            BulletinDispatchTracker access$getDispatchTracker$p = this.this$0.dispatchTracker;
            String access$name = this.$key.name;
            if (!access$getDispatchTracker$p.dispatched.contains(access$name)) {
                // remove both reads and clears the timestamp. If markSeen never ran for this name,
                // it returns null, nothing is reported and the name stays out of dispatched, so a
                // later markSeen still counts.
                Long remove = access$getDispatchTracker$p.pending.remove(access$name);
                if (remove != null) {
                    long longValue = remove;
                    // Marked before reporting, so later values for the same key fail the contains
                    // check and are never reported again.
                    access$getDispatchTracker$p.dispatched.add(access$name);
                    // For example, seen at 1000 ms and delivered at 1250 ms gives 250 ms.
                    long currentTimeMillis = System.currentTimeMillis() - longValue;
                    MonitorReporter7 monitorReporter7 = MonitorReporter7.INSTANCE;
                    long access$getChannelId$p = access$getDispatchTracker$p.channelId;
                    Logger21.info("BBArch [Monitor] dispatch: field=" + access$name + ", " + currentTimeMillis + "ms, bbId=" + access$getChannelId$p);
                    ParamBuilder paramBuilder = new ParamBuilder();
                    // putLong takes the value first and the parameter name second.
                    paramBuilder.putLong(access$getChannelId$p, "channel_id");
                    paramBuilder.putEncoded("field", access$name);
                    paramBuilder.putLong(currentTimeMillis, "latency_ms");
                    EventTracker2.logEvent("bb_arch_dc_dispatch", paramBuilder.values);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinDataCenter@f17c.observe$1");
        return unit;
    }
}
