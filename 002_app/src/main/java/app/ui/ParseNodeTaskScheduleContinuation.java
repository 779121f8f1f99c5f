/*
 * Suspension state for ParseNodeTaskImpl.onSchedule, which keeps a ParseStep, a related object and
 * a long value across a suspension point. invokeSuspend stores the resumed value in result and
 * calls onSchedule again with this object.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.creative.tangram.workflow.parse.ParseNodeTaskImpl", f = "ParseNodeTaskImpl.kt", l = {28}, m = "onSchedule")
public final class ParseNodeTaskScheduleContinuation extends _03X5 {
    public long J$0;
    public ParseStep L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final ParseNodeTaskImpl owner;

    public ParseNodeTaskScheduleContinuation(ParseNodeTaskImpl parseNodeTaskImpl, _03X3<? super ParseNodeTaskScheduleContinuation> continuation) {
        super((_03X3) continuation);
        this.owner = parseNodeTaskImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ParseNodeTaskImpl@3c43.onSchedule$1");
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so onSchedule picks up its saved state
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object scheduled = this.owner.onSchedule(null, this);
        TraceLogger.end("ParseNodeTaskImpl@3c43.onSchedule$1");
        return scheduled;
    }
}
