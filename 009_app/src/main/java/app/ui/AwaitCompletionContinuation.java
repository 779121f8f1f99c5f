/*
 * Holds the suspended state of EndCallToneCoordinator.awaitCompletion and resumes it.
 * invokeSuspend records the resume value, flags label, and calls awaitCompletion again with this
 * object, all inside a trace span.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.callroom.call.EndCallToneCoordinator", f = "EndCallToneCoordinator.kt", l = 44, m = "awaitCompletion")
public final class AwaitCompletionContinuation extends _03X5 {
    public Object result;
    /**
     * Tracks where awaitCompletion stopped; its high bit is set on each resumption.
     */
    public int label;
    public final EndCallToneCoordinator coordinator;

    public AwaitCompletionContinuation(EndCallToneCoordinator coordinator, _03X3<? super AwaitCompletionContinuation> completion) {
        super((_03X3) completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EndCallToneCoordinator@89a.awaitCompletion$1");
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Whatever awaitCompletion returns is passed straight back, after the trace span is
        // closed, so begin and end always pair up.
        Object awaitCompletion = this.coordinator.awaitCompletion(0L, this);
        TraceLogger.end("EndCallToneCoordinator@89a.awaitCompletion$1");
        return awaitCompletion;
    }
}
