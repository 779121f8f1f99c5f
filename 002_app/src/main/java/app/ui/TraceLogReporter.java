/*
 * Captures a message and a throwable. invoke wraps the message in a UbtTraceEvent using the trace
 * context current at invoke time, not construction time. It then logs the event through the shared
 * UbtLogger under the UBTraceLogger tag with an empty third argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends a trace log event with the "UBTraceLogger" tag.
 */
public final class TraceLogReporter extends LambdaBase implements Function0 {
    public final String message;
    public final Throwable throwable;

    public TraceLogReporter(String message, Throwable th) {
        super(0);
        this.message = message;
        this.throwable = th;
    }

    @Override
    public final Object invoke() {
        String str = this.message;
        Throwable th = this.throwable;
        UbtLogger ubtLogger = UbtLogger.instance;
        UbtTraceEvent ubtTraceEvent = new UbtTraceEvent(TraceContextHolder.instance.getContext(), str);
        ubtLogger.log(ubtTraceEvent, "UBTraceLogger", "", th);
        return Unit.INSTANCE;
    }
}
