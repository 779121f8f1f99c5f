/*
 * Function object that fills a SugPerfData with the owner id, label, tag and start time captured
 * at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimestampUpdater2 extends Lambda implements Function1 {
    public final String ownerId;
    public final String label;
    public final String tag;
    public final long startTime;

    public TimestampUpdater2(String ownerId, String label, String tag, long startTime) {
        super(1);
        this.ownerId = ownerId;
        this.label = label;
        this.tag = tag;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object performance) {
        SugPerfData perf = (SugPerfData) performance;
        perf.ownerId = ownerId;
        perf.label = label;
        perf.tag = tag;
        perf.startTime = startTime;
        // timestamp comes from the wall clock at each invoke, not at construction, so invoking the
        // same object twice stamps different times.
        perf.timestamp = System.currentTimeMillis();
        return Unit.INSTANCE;
    }
}
