/*
 * Suspension state for ParseListNodeTaskImpl.onSchedule. label records the resume point and result
 * holds the value delivered on resumption. invokeSuspend calls onSchedule again with this object,
 * between trace begin and end calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.creative.tangram.workflow.parse.ParseListNodeTaskImpl", f = "ParseListNodeTaskImpl.kt", l = {22}, m = "onSchedule")
public final class ParseListNodeTaskScheduleContinuation extends _03X5 {
    public int label;
    public Object result;
    public final ParseListNodeTaskImpl owner;

    public ParseListNodeTaskScheduleContinuation(ParseListNodeTaskImpl parseListNodeTaskImpl, _03X3<? super ParseListNodeTaskScheduleContinuation> continuation) {
        super((_03X3) continuation);
        this.owner = parseListNodeTaskImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ParseListNodeTaskImpl@fbfa.onSchedule$1");
        this.result = obj;
        // The sign bit on label tells onSchedule that this is a resumption, so it reuses this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object scheduled = this.owner.onSchedule(null, this);
        TraceLogger.end("ParseListNodeTaskImpl@fbfa.onSchedule$1");
        return scheduled;
    }
}
