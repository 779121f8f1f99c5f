/*
 * Continuation for RecordCollector.emit that keeps its state between suspensions. On resume it
 * stores the result in value and sets the sign bit of label. It then calls collector.emit again
 * with itself, so emit picks up where it last suspended.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.creative.record.impl.framework.tab.manager.IMRecordPageManagerImpl$special$$inlined$map$1$2", f = "IMRecordPageManagerImpl.kt", l = {223}, m = "emit")
public final class IMRecordEmitContinuation extends _03X5 {
    public Object value;
    public int label;
    public final RecordCollector collector;

    public IMRecordEmitContinuation(RecordCollector collector, _03X3 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.traceStart("IMRecordPageManagerImpl@5724.special$$inlined$map$1$2$1");
        this.value = result;
        // The sign bit tells emit that this call resumes through this object rather than starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        result = this.collector.emit((Object) null, this);
        TraceLogger.traceEnd("IMRecordPageManagerImpl@5724.special$$inlined$map$1$2$1");
        return result;
    }
}
