/*
 * Deferred callback that closes one activity timing: it removes the start value stored for its
 * source and key, and if tracking is enabled for that source it reports the elapsed time together
 * with the host activity, the element flag and the visibility flag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityDurationReporter extends LambdaBase implements Function0 {
    public final ContactUser source;
    public final String key;
    public final long startTime;
    public final boolean visible;
    public final HostActivity owner;
    public final BooleanRef elementRef;

    @Override
    public final Object invoke() {
        // Removing instead of reading means each stored start is reported at most once. A missing
        // entry means none was recorded or it was already consumed, and then nothing is sent.
        Long remove = CacheRegistry3.startTimes.remove(new CacheKey(source, key));
        if (remove != null) {
            long longValue = remove.longValue();
            if (DurationTracker.isEnabled(source)) {
                // Elapsed time is the value captured at construction minus the removed start, e.g.
                // 1500 minus 1200 gives 300.
                long j = startTime - longValue;
                DurationRecord durationRecord = new DurationRecordImpl(owner, elementRef.element, DurationSource.ACTIVITY);
                durationRecord.duration = j;
                durationRecord.visible = visible;
                DurationTracker.report(source, durationRecord);
            }
        }
        return Unit.INSTANCE;
    }

    public ActivityDurationReporter(ContactUser contactUser, String str, long j, boolean z, HostActivity hostActivity, BooleanRef booleanRef) {
        super(0);
        this.source = contactUser;
        this.key = str;
        this.startTime = j;
        this.visible = z;
        this.owner = hostActivity;
        this.elementRef = booleanRef;
    }
}
