/*
 * Flow collector step that writes each emitted list of remix skills into the store's
 * CreateUiState. The list is passed through create into L$0 and read back by invokeSuspend. The
 * update uses the same read, copy and compareAndSet retry loop on uiStateFlow as the other
 * bindInputs collectors, each of which fills a different slot.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.CreateStore$bindInputs$12", f = "CreateStore.kt", l = {}, m = "invokeSuspend")
public final class BindInputsRemixSkills extends SuspendLambda implements Function2<List<? extends AIGERemixSkill>, Continuation<? super Unit>, Object> {
    // Holds the emitted list between create and the body; nothing else writes it.
    public Object L$0;
    public final CreateStore this$0;
    
    public BindInputsRemixSkills(final CreateStore this$0, final Continuation<? super BindInputsRemixSkills> continuation) {
        super(2, (Continuation)continuation);
        this.this$0 = this$0;
    }
    
    @Override
    public final Continuation<Unit> create(final Object l$0, final Continuation<?> continuation) {
        final BindInputsRemixSkills bindInputsRemixSkills = new BindInputsRemixSkills(this.this$0, (Continuation<? super BindInputsRemixSkills>)continuation);
        // invokeSuspend reads the list from L$0, so create must set it before returning the new
        // instance.
        bindInputsRemixSkills.L$0 = l$0;
        return bindInputsRemixSkills;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((BaseContinuation) ((BaseContinuation) this).create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("CreateStore@2853.bindInputs$12");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // Raw cast to List. The element type is not checked, and an empty list is stored like any
        // other.
        final List list = (List)this.L$0;
        final AtomicStateFlow uiStateFlow = this.this$0.uiStateFlow;
        Object createUiState;
        CreateUiState updated;
        // Retry until the compare-and-set applies the new skill list
        do {
            createUiState = uiStateFlow.getValue();
            // The skill list is the only argument from the input. The rest is taken from the state
            // read in the same pass, so repeating the loop after a failed compareAndSet uses the
            // newest state.
            updated = CreateUiState.copy((CreateUiState) createUiState, null, null, null, null, null, null, null, null, false, null, null, list, null, null, null, null, null, null, false, false, false, 2095103);
        } while (!uiStateFlow.compareAndSet(createUiState, updated));
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateStore@2853.bindInputs$12");
        return unit;
    }
}
