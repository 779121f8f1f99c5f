/*
 * Holds state for a resumable call of RepairUseCase.pullLatest. invokeSuspend stores the incoming
 * result, sets the top bit of continuationState, re-enters pullLatest with this object as its
 * continuation, and returns whatever pullLatest returns.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.im.core.internal.link.usecase.messageinconversation.RepairFirstPageMsgInConvUseCase", f = "RepairFirstPageMsgInConvUseCase.kt", l = 262, m = "pullLatest")
public final class PullLatestContinuation extends _03X5 {
    public Object result;
    public int continuationState;
    public Object value;
    public final RepairUseCase useCase;

    public PullLatestContinuation(RepairUseCase repairUseCase, _03X3<? super PullLatestContinuation> continuation) {
        super((_03X3) continuation);
        this.useCase = repairUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RepairFirstPageMsgInConvUseCase@41a2.pullLatest$1");
        this.result = obj;
        // Flags the continuation as being resumed
        this.continuationState |= Integer.MIN_VALUE;
        // A null first argument is passed on every resume; pullLatest receives this object,
        // carrying result and continuationState, alongside it.
        Object pullLatest = this.useCase.pullLatest(null, this);
        TraceLogger.end("RepairFirstPageMsgInConvUseCase@41a2.pullLatest$1");
        return pullLatest;
    }
}
