/*
 * Writes each Boolean that reaches CreateStore's bindInputs$7 collector into CreateState through a
 * compareAndSet retry loop. The value is unboxed into flag when the instance is created, so
 * invokeSuspend works on a primitive. The copy is stored without going through
 * CreateStore.deriveChatPhase.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.CreateStore$bindInputs$7", f = "CreateStore.kt", l = {}, m = "invokeSuspend")
public final class BindInputs7Continuation extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public boolean flag;
    public final CreateStore store;

    public BindInputs7Continuation(CreateStore store, Continuation<? super BindInputs7Continuation> continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BindInputs7Continuation bindInputs7Continuation = new BindInputs7Continuation(this.store, (Continuation<? super BindInputs7Continuation>) continuation);
        // Unboxing here throws NullPointerException if the emitted Boolean is null, and that
        // happens before invokeSuspend runs.
        bindInputs7Continuation.flag = ((Boolean) obj).booleanValue();
        return bindInputs7Continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is unboxed and boxed again before create, which unboxes it once more. The
        // value itself does not change.
        return ((BindInputs7Continuation) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateStore@2853.bindInputs$7");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        boolean z = this.flag;
        MutableStateHolder mutableStateHolder = this.store.state;
        while (true) {
            Object value = mutableStateHolder.getValue();
            // flag is passed as the second of the three trailing boolean arguments of the copy.
            if (mutableStateHolder.compareAndSet(value, CreateState.copy((CreateState) value, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, z, false, 1572863))) {
                break;
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateStore@2853.bindInputs$7");
        return unit;
    }
}
