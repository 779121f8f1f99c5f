/*
 * State holder for the suspending fetch on the player holder, which can suspend at two points.
 * invokeSuspend stores the resume value in result, flags the label and calls fetch again with this
 * object, so fetch resumes where it stopped.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.capabilities.effects.adjustfilter.logic.AdjustEffectFetch", f = "AdjustEffectFetch.kt", l = {27, 32}, m = "fetchWithCheckFile")
public final class FetchWithCheckFileContinuation extends ContinuationImpl {
    public _02y2 first;
    public _02y2 second;

    public Object result;

    public final PlayerHolder2 fetcher;

    public int resultState;

    public FetchWithCheckFileContinuation(PlayerHolder2 fetcher, Continuation<? super FetchWithCheckFileContinuation> completion) {
        super((Continuation) completion);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("AdjustEffectFetch@c70b.fetchWithCheckFile$1");
        this.result = value;
        // Without the sign bit, fetch would treat this call as a fresh start.
        this.resultState |= Integer.MIN_VALUE;
        Object suspendResult = this.fetcher.fetch(this);
        TraceLogger.exit("AdjustEffectFetch@c70b.fetchWithCheckFile$1");
        return suspendResult;
    }
}
