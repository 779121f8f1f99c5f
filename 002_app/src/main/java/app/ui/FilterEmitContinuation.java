/*
 * Suspension state for the emit step of the task handler's filtered create-state collector: result
 * keeps the resumed value, label the resume point, and this$0 the collector.
 */
package app.ui;

import Y.MultiCaseFlowCollector;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.gamora.editor.ailive.AILiveTaskHandler$initObserver$1$invokeSuspend$$inlined$filter$1$2", f = "AILiveTaskHandler.kt", l = 223, m = "emit")
public final class FilterEmitContinuation extends _03X5 {

    public Object result;
    public int label;

    public final MultiCaseFlowCollector this$0;

    public FilterEmitContinuation(MultiCaseFlowCollector collector, _03X3 completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        MethodTrace.begin("AILiveTaskHandler@e060.initObserver$1$invokeSuspend$$inlined$filter$1$2$1");
        result = o;
        // marks the continuation as resumed
        label |= 0x80000000;
        // Re-enters the collector's emit with this continuation and returns whatever it yields,
        // inside the trace span.
        Object value = this$0.emit(null, this);
        MethodTrace.end("AILiveTaskHandler@e060.initObserver$1$invokeSuspend$$inlined$filter$1$2$1");
        return value;
    }

}
