/*
 * Coroutine body that calls the captured click callback once each time it runs and then returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabTextEditPageScreenKt$TextInputItem$4$1", f = "PrefabTextEditPageScreen.kt", l = {}, m = "invokeSuspend")
public final class TextInputItemInvokeCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0<Unit> $onClick;
    
    public TextInputItemInvokeCallback(final Function0<Unit> $onClick, final Continuation<? super TextInputItemInvokeCallback> continuation) {
        super(2, (Continuation) continuation);
        this.$onClick = $onClick;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return new TextInputItemInvokeCallback(this.$onClick, (Continuation<? super TextInputItemInvokeCallback>)continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // Each call creates a fresh instance holding the same callback and runs it immediately, so
        // every start triggers exactly one callback call.
        return ((BaseContinuation) ((BaseContinuation) this).create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("PrefabTextEditPageScreenKt@f833.TextInputItem$4$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // Called with no arguments, and its result is ignored.
        this.$onClick.invoke();
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("PrefabTextEditPageScreenKt@f833.TextInputItem$4$1");
        return unit;
    }
}
