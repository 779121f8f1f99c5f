/*
 * Turns every Unit that reaches CreateStore's bindInputs$4 collector into a ShowSendErrorEffect
 * sent through the store. No state is touched, so each emission produces exactly one effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.CreateStore$bindInputs$4", f = "CreateStore.kt", l = {}, m = "invokeSuspend")
public final class BindInputs4Continuation extends SuspendLambda implements Function2<Unit, Continuation<? super Unit>, Object> {
    public final CreateStore store;

    public BindInputs4Continuation(CreateStore store, Continuation<? super BindInputs4Continuation> continuation) {
        super(2, continuation);
        this.store = store;
    }

    // The emitted value is dropped and no input field is kept, because only the fact that
    // something was emitted matters.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new BindInputs4Continuation(this.store, (Continuation<? super BindInputs4Continuation>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindInputs4Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateStore@2853.bindInputs$4");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A new effect object is built for every emission, and sendEffect is the only action this
        // body takes.
        this.store.sendEffect(new ShowSendErrorEffect());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateStore@2853.bindInputs$4");
        return unit;
    }
}
