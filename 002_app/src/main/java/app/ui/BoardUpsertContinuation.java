/*
 * Suspension frame for the repository's boardUpsert call. Besides the resumed value and the label,
 * it has fields for the request and the force flag that boardUpsert can keep across its suspension
 * points; they are not touched here.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.repo.LiveBoardsPageRepo$operator$1", f = "LiveBoardsPageRepo.kt", l = {101, 132}, m = "boardUpsert")
public final class BoardUpsertContinuation extends SuspendFrame {
    public UpsertRequest request;
    public boolean forceUpsert;
    public Object result;
    public int label;

    public final BoardRepoOperator operator;

    public BoardUpsertContinuation(BoardRepoOperator operator, SuspendContinuation<? super BoardUpsertContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("LiveBoardsPageRepo@d610.operator$1$boardUpsert$1");
        this.result = o;
        // The sign bit marks a resume, so boardUpsert continues from its saved label and fields
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object result = this.operator.boardUpsert(null, false, this);
        TraceLogger.end("LiveBoardsPageRepo@d610.operator$1$boardUpsert$1");
        return result;
    }
}
