/*
 * Flow collector step that writes each emitted game description into the store's CreateUiState.
 * The emitted value arrives through create, which stores it in L$0, and invokeSuspend reads it
 * back from there. The state update is a read, copy and compare loop on uiStateFlow. If a write
 * lands between the read and the set, the loop makes another pass from the newer state instead of
 * overwriting it.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEGameDescription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.CreateStore$bindInputs$11", f = "CreateStore.kt", l = {}, m = "invokeSuspend")
public final class BindInputsDescription extends SuspendLambda implements Function2<AIGEGameDescription, Continuation<? super Unit>, Object> {
    // Holds the emitted description from create until invokeSuspend runs. It is set only in
    // create.
    public Object L$0;
    public final CreateStore this$0;
    
    public BindInputsDescription(final CreateStore this$0, final Continuation<? super BindInputsDescription> continuation) {
        super(2, (Continuation)continuation);
        this.this$0 = this$0;
    }
    
    @Override
    public final Continuation<Unit> create(final Object l$0, final Continuation<?> continuation) {
        final BindInputsDescription bindInputsDescription = new BindInputsDescription(this.this$0, (Continuation<? super BindInputsDescription>)continuation);
        // invokeSuspend casts this field back to AIGEGameDescription, so create must store the
        // argument here before the body runs.
        bindInputsDescription.L$0 = l$0;
        return bindInputsDescription;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((BaseContinuation) ((BaseContinuation) this).create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("CreateStore@2853.bindInputs$11");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(o);
        final AIGEGameDescription aigeGameDescription = (AIGEGameDescription)this.L$0;
        final AtomicStateFlow uiStateFlow = this.this$0.uiStateFlow;
        Object createUiState;
        CreateUiState updated;
        // Retry until the compare-and-set applies the new description
        do {
            createUiState = uiStateFlow.getValue();
            // The description is the only argument taken from the input. Everything else comes
            // from the state read just before, so each pass starts from the latest value.
            updated = CreateUiState.copy((CreateUiState) createUiState, null, null, null, null, null, null, null, null, false, null, aigeGameDescription, null, null, null, null, null, null, null, false, false, false, 2096127);
        } while (!uiStateFlow.compareAndSet(createUiState, updated));
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateStore@2853.bindInputs$11");
        return unit;
    }
}
