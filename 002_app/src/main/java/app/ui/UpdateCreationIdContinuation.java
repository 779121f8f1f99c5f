/*
 * Keeps the state of AIGCWorkflowManagerAdapter.updateCreationIdByOldId across suspension, namely
 * the draft argument, the old id and the creation service, and calls that method again when the
 * coroutine resumes.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationService;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowManagerAdapter", f = "AIGCWorkflowManagerAdapter.kt", l = {30,
        32}, m = "updateCreationIdByOldId")
public final class UpdateCreationIdContinuation extends ContinuationImpl {
    public Object draftParam;
    public Object oldId;
    public AIGCWorkflowCreationService service;
    public Object result;
    public final AIGCWorkflowManagerAdapter adapter;
    public int stateIndex;

    public UpdateCreationIdContinuation(AIGCWorkflowManagerAdapter manager, Continuation<? super UpdateCreationIdContinuation> completion) {
        super(completion);
        this.adapter = manager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("AIGCWorkflowManagerAdapter@c1ff.updateCreationIdByOldId$1");
        result = value;
        // Flags the call as a resume, so the two nulls passed below are placeholders and the real
        // draft and old id are read from the fields above.
        stateIndex |= 0x80000000;
        Object returnValue = adapter.updateCreationIdByOldId(null, null, this);
        TraceLogger.exit("AIGCWorkflowManagerAdapter@c1ff.updateCreationIdByOldId$1");
        return returnValue;
    }
}
