/*
 * Writes each Boolean that reaches CreateStore's bindInputs$8 collector into CreateState, passing
 * the copy through CreateStore.deriveChatPhase before the compareAndSet. It works like
 * bindInputs$7, except that the flag goes into the last boolean argument of the copy and the phase
 * is recomputed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.CreateStore$bindInputs$8", f = "CreateStore.kt", l = {}, m = "invokeSuspend")
public final class BindInputs8Continuation extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public boolean flag;
    public final CreateStore store;

    public BindInputs8Continuation(CreateStore store, Continuation<? super BindInputs8Continuation> continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BindInputs8Continuation bindInputs8Continuation = new BindInputs8Continuation(this.store, (Continuation<? super BindInputs8Continuation>) continuation);
        bindInputs8Continuation.flag = ((Boolean) obj).booleanValue();
        return bindInputs8Continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindInputs8Continuation) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateStore@2853.bindInputs$8");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        boolean z = this.flag;
        MutableStateHolder mutableStateHolder = this.store.state;
        while (true) {
            Object value = mutableStateHolder.getValue();
            // z2 holds the flag for this pass and is written back to z when the write fails, so
            // every retry uses the same value.
            boolean z2 = z;
            // The copy is stored only if the state still equals the value that was read. Otherwise
            // the loop rebuilds the copy from the newer state.
            if (mutableStateHolder.compareAndSet(value, CreateStore.deriveChatPhase(CreateState.copy((CreateState) value, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, false, z2, 1048575)))) {
                break;
            }
            z = z2;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateStore@2853.bindInputs$8");
        return unit;
    }
}
