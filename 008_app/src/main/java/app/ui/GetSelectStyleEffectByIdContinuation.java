/*
 * Suspension frame for AIEffectStyleSelectComponent.getSelectStyleEffectById. It holds two spilled
 * values, spilledValue and spilledOtherValue, that the method needs after it resumes, and
 * transitionResult, the value it resumed with. invokeSuspend records that value, sets the top bit
 * of signBits, and calls getSelectStyleEffectById again with this frame, so execution carries on
 * where it stopped. The outcome is returned unchanged, and the call is traced between TraceLogger
 * begin and end with one tag.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.example.effectcreatormobile.creatorapp.aieffect.component.style.AIEffectStyleSelectComponent", f = "AIEffectStyleSelectComponent.kt", l = 61, m = "getSelectStyleEffectById")
public final class GetSelectStyleEffectByIdContinuation extends SuspendContinuationBase {
    public Object spilledValue;

    public Object spilledOtherValue;

    public Object transitionResult;

    public final AIEffectStyleSelectComponent component;

    public int signBits;

    public GetSelectStyleEffectByIdContinuation(AIEffectStyleSelectComponent aIEffectStyleSelectComponent, CoroutineContinuation<? super GetSelectStyleEffectByIdContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.component = aIEffectStyleSelectComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIEffectStyleSelectComponent@eeed.getSelectStyleEffectById$1");
        this.transitionResult = obj;
        // marks the call as a resumption of this frame
        this.signBits |= Integer.MIN_VALUE;
        Object selectStyleEffectById = this.component.getSelectStyleEffectById(null, null, this);
        TraceLogger.end("AIEffectStyleSelectComponent@eeed.getSelectStyleEffectById$1");
        return selectStyleEffectById;
    }
}
