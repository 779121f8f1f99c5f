/*
 * Carries the resume state for EffectPrefetcherComponentImplV2.drainQueue. On resume it keeps the
 * incoming value in lastResult, sets the sign bit of label and re-enters drainQueue with itself as
 * the continuation.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.effectcarousel.prefetcher.EffectPrefetcherComponentImplV2", f = "EffectPrefetcherComponentImplV2.kt", l = 135, m = "drainQueue")
public final class EffectPrefetchDrainContinuation extends SuspendContinuation {
    public Object rawResult;

    public Object lastResult;

    public int label;

    public final EffectPrefetcherComponentImplV2 owner;

    public EffectPrefetchDrainContinuation(EffectPrefetcherComponentImplV2 owner, CoroutineContinuation<? super EffectPrefetchDrainContinuation> completion) {
        super((CoroutineContinuation)completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        TraceLogger.begin("EffectPrefetcherComponentImplV2@5877.drainQueue$1");
        this.lastResult = p1;
        this.label |= 0x80000000;
        // TraceLogger.end is reached only when drainQueue returns; an exception thrown from it
        // skips the end call.
        p1 = this.owner.drainQueue(this);
        TraceLogger.end("EffectPrefetcherComponentImplV2@5877.drainQueue$1");
        return p1;
    }
}
