/*
 * Deferred callback that finishes one component-assembly timing: it consumes the start value
 * stored under its source and key and, if tracking is on for the source, reports the difference
 * with the component host.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssembleComponentDurationReporter extends LambdaBase implements Function0 {
    public final ContactUser source;
    public final String key;
    public final long startTime;
    public final boolean visible;
    public final ComponentHost owner;
    public final BooleanRef elementRef;

    @Override
    public final Object invoke() {
        // The entry is removed before anything is checked, so it is dropped even when tracking
        // turns out to be disabled. Later calls then find null.
        Long remove = CacheRegistry3.startTimes.remove(new CacheKey(source, key));
        if (remove != null) {
            long longValue = remove.longValue();
            if (DurationTracker.isEnabled(source)) {
                // The duration is the captured value minus the stored start, e.g. 2000 minus 1750
                // gives 250, with visibility copied alongside.
                long j = startTime - longValue;
                DurationRecord durationRecord = new DurationRecordImpl(owner, elementRef.element, DurationSource.ASSEMBLE_COMPONENT);
                durationRecord.duration = j;
                durationRecord.visible = visible;
                DurationTracker.report(source, durationRecord);
            }
        }
        return Unit.INSTANCE;
    }

    public AssembleComponentDurationReporter(ContactUser contactUser, String str, long j, boolean z, ComponentHost componentHost, BooleanRef booleanRef) {
        super(0);
        this.source = contactUser;
        this.key = str;
        this.startTime = j;
        this.visible = z;
        this.owner = componentHost;
        this.elementRef = booleanRef;
    }
}
