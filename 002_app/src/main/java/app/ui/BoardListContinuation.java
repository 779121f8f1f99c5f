/*
 * Suspension frame for the repository's boardList call. It stores the value it is resumed with,
 * flags its label, and re-enters boardList with itself as the continuation, so the call carries on
 * from its saved state.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.repo.LiveBoardsPageRepo$operator$1",
        f = "LiveBoardsPageRepo.kt",
        l = {85},
        m = "boardList"
)
public final class BoardListContinuation extends SuspendFrame {
    public Object result;
    public int label;

    public final BoardRepoOperator operator;

    public BoardListContinuation(BoardRepoOperator operator, SuspendContinuation<? super BoardListContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("LiveBoardsPageRepo@d610.operator$1$boardList$1");
        this.result = o;
        // Setting the sign bit tells boardList that this frame is being resumed rather than
        // created for a new call.
        this.label |= Integer.MIN_VALUE;
        Object result = this.operator.boardList(0, 0, this);
        TraceLogger.end("LiveBoardsPageRepo@d610.operator$1$boardList$1");
        return result;
    }
}
