/*
 * Flow collector step that reacts to task status values by marking the composer panel as
 * GENERATING in chatStateFlow. Only PENDING triggers the update; any other status leaves the chat
 * state as it is. Unlike the other bindInputs collectors, it writes to chatStateFlow rather than
 * uiStateFlow.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.CreateStore$bindInputs$15", f = "CreateStore.kt", l = {}, m = "invokeSuspend")
public final class BindInputsStatus extends SuspendLambda implements Function2<TaskStatus, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final CreateStore this$0;
    
    public BindInputsStatus(final CreateStore this$0, final Continuation<? super BindInputsStatus> continuation) {
        super(2, (Continuation)continuation);
        this.this$0 = this$0;
    }
    
    @Override
    public final Continuation<Unit> create(final Object l$0, final Continuation<?> continuation) {
        final BindInputsStatus bindInputsStatus = new BindInputsStatus(this.this$0, (Continuation<? super BindInputsStatus>)continuation);
        // The status is read back from L$0 in the body, so it must be stored here first.
        bindInputsStatus.L$0 = l$0;
        return bindInputsStatus;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((BaseContinuation) ((BaseContinuation) this).create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("CreateStore@2853.bindInputs$15");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // Identity comparison against the constant. A null status simply fails the test and
        // nothing changes.
        if (this.L$0 == TaskStatus.PENDING) {
            final AtomicStateFlow chatStateFlow = this.this$0.chatStateFlow;
            Object composerUiState;
            ComposerUiState updated;
            // Retry until the compare-and-set marks the panel as generating
            do {
                composerUiState = chatStateFlow.getValue();
                // Only the panel state changes. The first argument is null and the remaining
                // fields come from the state just read.
                updated = ComposerUiState.copy((ComposerUiState) composerUiState, null, ComposerPanelState.GENERATING, null, 5);
            } while (!chatStateFlow.compareAndSet(composerUiState, updated));
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateStore@2853.bindInputs$15");
        return unit;
    }
}
