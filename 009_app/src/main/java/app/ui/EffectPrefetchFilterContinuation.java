/*
 * Carries the suspended state of the emit step of a filter inside the effect prefetch download
 * flow. invokeSuspend saves the resumed value in result and sets the top bit of resultState. It
 * then calls the upstream emit again with this object and returns whatever that call returns,
 * which may be the coroutine suspension marker.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.effectcarousel.prefetcher.EffectPrefetcherComponentKt$downloadEffectPrefetch$2$invokeSuspend$$inlined$filter$1$2", f = "EffectPrefetcherComponent.kt", l = {223}, m = "emit")
public final class EffectPrefetchFilterContinuation extends ContinuationImpl {
    public int resultState;
    public final EffectPrefetchFlow upstream;

    public EffectPrefetchFilterContinuation(EffectPrefetchFlow effectPrefetchFlow, Continuation continuation) {
        super(continuation);
        upstream = effectPrefetchFlow;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EffectPrefetcherComponentKt@c479.downloadEffectPrefetch$2$invokeSuspend$$inlined$filter$1$2$1");
        this.result = result;
        this.resultState |= 0x80000000;
        // On re-entry the value argument is null and the continuation is this object.
        Object returnValue = upstream.emit(null, this);
        TraceLogger.end("EffectPrefetcherComponentKt@c479.downloadEffectPrefetch$2$invokeSuspend$$inlined$filter$1$2$1");
        return returnValue;
    }
}
