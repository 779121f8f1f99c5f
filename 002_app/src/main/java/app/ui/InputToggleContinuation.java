/*
 * Coroutine body that takes a Boolean and returns the same value boxed. create unboxes the
 * incoming value into enabled, and invokeSuspend returns it as a Boolean instead of Unit. invoke
 * unboxes the argument, reboxes it, and runs a fresh instance at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoInputAssem$Input$4$1$1", f = "TakoAIVideoInputAssem.kt", l = {}, m = "invokeSuspend")
/* compiled from: TakoAIVideoInputAssem.kt */
public final class InputToggleContinuation extends SuspendLambda implements Function2 {
    // Value set by create and returned by invokeSuspend.
    public boolean enabled;

    public InputToggleContinuation(Continuation<? super InputToggleContinuation> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        InputToggleContinuation inputToggleContinuation = new InputToggleContinuation((Continuation) continuation);
        // The cast and unboxing need a non-null Boolean; any other value throws before the body
        // runs.
        inputToggleContinuation.enabled = ((Boolean) value).booleanValue();
        return (Continuation<Unit>) (Continuation) inputToggleContinuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Unboxing here also throws on null before create is reached.
        boolean enabled = (Boolean) value;
        return ((BaseContinuation) (Object) create(Boolean.valueOf(enabled), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Tracer.beginSection("TakoAIVideoInputAssem@6324.Input$4$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Returns the input value, so a caller gets back exactly the flag it passed in.
        Boolean obj2 = Boolean.valueOf(this.enabled);
        Tracer.endSection("TakoAIVideoInputAssem@6324.Input$4$1$1");
        return obj2;
    }
}
