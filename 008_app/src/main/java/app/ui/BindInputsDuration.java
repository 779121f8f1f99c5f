/*
 * Flow collector step that stores each emitted Long in the store's CreateUiState. It uses the same
 * read, copy and compare loop on uiStateFlow as the description, map and skill-list binders. The
 * value is handed in through create, kept in L$0, and read back when the body runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.CreateStore$bindInputs$14", f = "CreateStore.kt", l = {}, m = "invokeSuspend")
public final class BindInputsDuration extends SuspendLambda implements Function2<Long, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final CreateStore this$0;
    
    public BindInputsDuration(final CreateStore this$0, final Continuation<? super BindInputsDuration> continuation) {
        super(2, (Continuation)continuation);
        this.this$0 = this$0;
    }
    
    @Override
    public final Continuation<Unit> create(final Object l$0, final Continuation<?> continuation) {
        final BindInputsDuration bindInputsDuration = new BindInputsDuration(this.this$0, (Continuation<? super BindInputsDuration>)continuation);
        // The body reads the value back from L$0, so it must be set before invokeSuspend runs.
        bindInputsDuration.L$0 = l$0;
        return bindInputsDuration;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((BaseContinuation) ((BaseContinuation) this).create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("CreateStore@2853.bindInputs$14");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // Kept as a boxed Long and passed to copy as it is. It is never unboxed here, so no range
        // check happens before storing.
        final Long n = (Long)this.L$0;
        final AtomicStateFlow uiStateFlow = this.this$0.uiStateFlow;
        Object createUiState;
        CreateUiState updated;
        // Retry until the compare-and-set applies the new value
        do {
            createUiState = uiStateFlow.getValue();
            // This value fills a different argument position from the description, map and
            // skill-list binders. Each binder changes only its own slot and leaves the rest as
            // read.
            updated = CreateUiState.copy((CreateUiState) createUiState, null, null, null, null, null, null, null, null, false, null, null, null, null, n, null, null, null, null, false, false, false, 2088959);
        } while (!uiStateFlow.compareAndSet(createUiState, updated));
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateStore@2853.bindInputs$14");
        return unit;
    }
}
