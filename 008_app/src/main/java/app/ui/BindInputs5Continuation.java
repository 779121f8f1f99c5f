/*
 * Writes each String that reaches CreateStore's bindInputs$5 collector into CreateState with a
 * compareAndSet retry loop. Like bindInputs$7 and $9, and unlike $1, $3, $8 and $16, it stores the
 * copy directly without passing it through CreateStore.deriveChatPhase.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.CreateStore$bindInputs$5", f = "CreateStore.kt", l = {}, m = "invokeSuspend")
public final class BindInputs5Continuation extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    public Object input;
    public final CreateStore store;

    public BindInputs5Continuation(CreateStore store, Continuation<? super BindInputs5Continuation> continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BindInputs5Continuation bindInputs5Continuation = new BindInputs5Continuation(this.store, (Continuation<? super BindInputs5Continuation>) continuation);
        bindInputs5Continuation.input = obj;
        return bindInputs5Continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindInputs5Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateStore@2853.bindInputs$5");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The string is passed unchanged as the first argument of the copy. There is no blank
        // check like the one bindInputs$16 applies to its text.
        String str = (String) this.input;
        MutableStateHolder mutableStateHolder = this.store.state;
        while (true) {
            Object value = mutableStateHolder.getValue();
            // A failed compareAndSet means another writer changed the state after getValue. The
            // loop then reads the state again and rebuilds the copy from the newer value.
            if (mutableStateHolder.compareAndSet(value, CreateState.copy((CreateState) value, str, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, false, false, 2097150))) {
                break;
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateStore@2853.bindInputs$5");
        return unit;
    }
}
