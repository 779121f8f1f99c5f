/*
 * Reacts to each PreviewStatus that reaches CreateStore's bindInputs$1 collector. It stores the
 * status in the create state and, for some terminal statuses, resets the generating state. The
 * state write is a compareAndSet retry loop on CreateStore.state and passes the copy through
 * CreateStore.deriveChatPhase. The reset runs only after that write has succeeded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.CreateStore$bindInputs$1", f = "CreateStore.kt", l = {}, m = "invokeSuspend")
public final class BindInputs1Continuation extends SuspendLambda implements Function2<PreviewStatus, Continuation<? super Unit>, Object> {
    public Object input;
    public final CreateStore store;

    public BindInputs1Continuation(CreateStore store, Continuation<? super BindInputs1Continuation> continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BindInputs1Continuation bindInputs1Continuation = new BindInputs1Continuation(this.store, (Continuation<? super BindInputs1Continuation>) continuation);
        bindInputs1Continuation.input = obj;
        return bindInputs1Continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindInputs1Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateStore@2853.bindInputs$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        PreviewStatus previewStatus = (PreviewStatus) this.input;
        MutableStateHolder mutableStateHolder = this.store.state;
        while (true) {
            Object value = mutableStateHolder.getValue();
            // The loop retries until no other writer has changed the state between getValue and
            // compareAndSet. Each pass copies the latest value with previewStatus.
            if (mutableStateHolder.compareAndSet(value, CreateStore.deriveChatPhase(CreateState.copy((CreateState) value, null, null, null, null, previewStatus, null, null, null, false, null, null, null, null, null, null, null, null, null, false, false, false, 2097135)))) {
                break;
            }
        }
        // FINISHED is terminal but is excluded here, so only the other terminal statuses reset.
        // EMPTY, EFFECT_COMMANDS_COMPLETED and EFFECT_CLOUD_EH_COMPLETED pass true to
        // resetGeneratingState, and every other terminal status that isn't FINISHED passes false.
        if (previewStatus.isTerminal() && (previewStatus != PreviewStatus.FINISHED)) {
            this.store.resetGeneratingState(previewStatus == PreviewStatus.EMPTY || previewStatus == PreviewStatus.EFFECT_COMMANDS_COMPLETED || previewStatus == PreviewStatus.EFFECT_CLOUD_EH_COMPLETED);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateStore@2853.bindInputs$1");
        return unit;
    }
}
