/*
 * Routes plugin lifecycle events to every AigcStage listener in list order. It tracks per-name
 * start times and retry counts in two maps shared with the caller. A create event records a start
 * time and resets retries, and a retry bumps the count and restarts the clock. Ready and error
 * events remove the start time and report elapsed milliseconds. Start is reported once in total
 * through the shared flag, and any other event type is ignored.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportEventDispatcher extends LambdaBase implements Function1<PluginEvent, Unit> {
    public final AigcSession context;
    public final List<AigcStage> listeners;
    public final Map<Object, Long> startTimes;
    public final Map<Object, Integer> retryCounts;
    public final BooleanRef reportedFlag;

    public ReportEventDispatcher(Map<Object, Long> map, Map<Object, Integer> map2, List<? extends AigcStage> list, AigcSession aigcSession, BooleanRef booleanRef) {
        super(1);
        this.startTimes = map;
        this.retryCounts = map2;
        this.listeners = (List<AigcStage>) list;
        this.context = aigcSession;
        this.reportedFlag = booleanRef;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(PluginEvent it) {
        if (it instanceof ModuleCreateEvent) {
            // Entries are keyed by the event name. A second create for the same name overwrites
            // its time and resets its count to 0.
            this.startTimes.put(it.name, System.currentTimeMillis());
            this.retryCounts.put(it.name, 0);
            for (AigcStage aigcStage : this.listeners) {
                aigcStage.onCreate(it.name, this.context);
            }
        } else if (it instanceof ModuleRetryEvent) {
            Integer num = this.retryCounts.get(it.name);
            // A retry with no earlier create counts from 0, so listeners first see 1. For example,
            // a create followed by two retries reports 1 and then 2.
            int intValue = (num != null ? num : 0) + 1;
            this.retryCounts.put(it.name, intValue);
            this.startTimes.put(it.name, System.currentTimeMillis());
            for (AigcStage aigcStage2 : this.listeners) {
                aigcStage2.onRetry(it.name, this.context, intValue);
            }
        } else if (it instanceof ModuleReadyEvent) {
            long currentTimeMillis = System.currentTimeMillis();
            Long remove = this.startTimes.remove(it.name);
            // The start time is removed here, so a later ready or error for the same name finds
            // none. In that case elapsed time is measured from context.defaultTime instead.
            long longValue = currentTimeMillis - (remove != null ? remove.longValue() : this.context.defaultTime);
            for (AigcStage aigcStage3 : this.listeners) {
                aigcStage3.onReady(it.name, this.context, longValue);
            }
        } else if (it instanceof ModuleErrorEvent) {
            long currentTimeMillis2 = System.currentTimeMillis();
            Long remove2 = this.startTimes.remove(it.name);
            // This uses the same fallback as ready, and the cause is passed through unchanged
            // after the elapsed time.
            long longValue2 = currentTimeMillis2 - (remove2 != null ? remove2.longValue() : this.context.defaultTime);
            for (AigcStage aigcStage4 : this.listeners) {
                aigcStage4.onError(it.name, this.context, longValue2, ((ModuleErrorEvent) it).cause);
            }
        } else if (it instanceof ModuleStartEvent) {
            BooleanRef booleanRef = this.reportedFlag;
            // The flag is shared across names. Once any name's start has been reported, later
            // start events for any name are dropped.
            if (!booleanRef.element) {
                booleanRef.element = true;
                for (AigcStage aigcStage5 : this.listeners) {
                    aigcStage5.onStart(it.name, this.context);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
