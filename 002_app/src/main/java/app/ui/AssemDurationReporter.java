/*
 * Deferred callback that ends one assem timing: it takes the start value stored under its source
 * and key and, when tracking is enabled, reports the difference tagged as an assem duration.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssemDurationReporter extends LambdaBase implements Function0 {
    public final ContactUser source;
    public final String key;
    public final long startTime;
    public final boolean visible;
    public final AssemHost owner;
    public final BooleanRef elementRef;

    @Override
    public final Object invoke() {
        // The removal consumes the entry, so a second call finds null and reports nothing. The
        // same happens when no start was stored.
        Long remove = CacheRegistry3.startTimes.remove(new CacheKey(source, key));
        if (remove != null) {
            long longValue = remove.longValue();
            if (DurationTracker.isEnabled(source)) {
                // The duration is the constructor's time value minus the stored start; 900 minus
                // 400 reports 500.
                long j = startTime - longValue;
                DurationRecord durationRecord = new DurationRecordImpl(owner, elementRef.element, DurationSource.ASSEM);
                durationRecord.duration = j;
                durationRecord.visible = visible;
                DurationTracker.report(source, durationRecord);
            }
        }
        return Unit.INSTANCE;
    }

    public AssemDurationReporter(ContactUser contactUser, String str, long j, boolean z, AssemHost assemHost, BooleanRef booleanRef) {
        super(0);
        this.source = contactUser;
        this.key = str;
        this.startTime = j;
        this.visible = z;
        this.owner = assemHost;
        this.elementRef = booleanRef;
    }
}
