/*
 * Holds the suspended state of the emit step of the second map stage that observes effect select
 * state for showing the widget. invokeSuspend saves the resumed value in result and sets the top
 * bit of resultState. It then calls the upstream emit again with this object and returns that
 * call's result, which may be a suspension marker.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.effectcarousel.stickerbar.IMEffectBarWidgetVM$observeEffectSelectStateToShowWidget$1$invokeSuspend$$inlined$map$2$2", f = "IMEffectBarWidgetVM.kt", l = {223}, m = "emit")
public final class EffectSelectStateMapEmitContinuation extends ContinuationImpl {
    public int resultState;
    public final EffectSelectStateMapFlow upstream;

    public EffectSelectStateMapEmitContinuation(EffectSelectStateMapFlow effectSelectStateMapFlow, Continuation continuation) {
        super(continuation);
        upstream = effectSelectStateMapFlow;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMEffectBarWidgetVM@ff70.observeEffectSelectStateToShowWidget$1$invokeSuspend$$inlined$map$2$2$1");
        this.result = result;
        this.resultState |= 0x80000000;
        // On re-entry the value argument is null and only this continuation carries state.
        Object returnValue = upstream.emit(null, this);
        TraceLogger.end("IMEffectBarWidgetVM@ff70.observeEffectSelectStateToShowWidget$1$invokeSuspend$$inlined$map$2$2$1");
        return returnValue;
    }
}
