/*
 * Suspension frame for GameResultCreateFlow.process. On resume it stores the incoming result,
 * marks itself as resumed and calls process again with itself. Trace begin and end calls bracket
 * that call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.interactive.task.game.result.process.flow.GameResultCreateFlow", f = "GameResultCreateFlow.kt", l = 44, m = "process")
public final class GameResultProcessContinuation extends ContinuationImpl {
    public double progress;

    public ObjectRef ref;

    public Object result;

    public int label;

    public final GameResultCreateFlow flow;

    public GameResultProcessContinuation(GameResultCreateFlow flow, Continuation<? super GameResultProcessContinuation> x) {
        super(x);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("GameResultCreateFlow@b60d.process$1");
        this.result = input;
        // By Kotlin coroutine convention, the sign bit of label tells process that this frame is
        // being resumed rather than newly entered.
        this.label = label | 0x80000000;
        Object processResult = flow.process(this);
        TraceLogger.end("GameResultCreateFlow@b60d.process$1");
        return processResult;
    }
}
