/*
 * Suspension frame for GameResultUpdateFlow.process. When resumed, it saves the incoming value,
 * flags itself as resumed and re-invokes process with itself. It wraps that call in trace begin
 * and end markers and returns what process returns.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.interactive.task.game.result.process.flow.GameResultUpdateFlow", f = "GameResultUpdateFlow.kt", l = {
      37, 108 }, m = "process")
public final class GameResultUpdateContinuation extends ContinuationImpl {

    public Object result;

    public Object temp;

    public ObjectRef progress;

    public Object value;

    public int label;

    public final GameResultUpdateFlow flow;

    public GameResultUpdateContinuation(GameResultUpdateFlow flow, Continuation<? super GameResultUpdateContinuation> x) {
        super(x);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("GameResultUpdateFlow@c3e5.process$1");
        this.value = input;
        // By Kotlin coroutine convention, setting the sign bit of label lets process recognise
        // this frame as a resumption and not a fresh entry.
        this.label = label | 0x80000000;
        /* The core update step */
        Object processResult = flow.process(this);
        TraceLogger.end("GameResultUpdateFlow@c3e5.process$1");
        return processResult;
    }
}
