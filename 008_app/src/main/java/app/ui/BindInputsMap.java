/*
 * Flow collector step that stores each emitted string-to-string map in the store's CreateUiState.
 * create puts the map into L$0 and invokeSuspend reads it back. The write goes through a loop that
 * reads uiStateFlow, builds a copy carrying the map, and retries until compareAndSet accepts it.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.CreateStore$bindInputs$13", f = "CreateStore.kt", l = {}, m = "invokeSuspend")
public final class BindInputsMap extends SuspendLambda implements Function2<Map<String, ? extends String>, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final CreateStore this$0;
    
    public BindInputsMap(final CreateStore this$0, final Continuation<? super BindInputsMap> continuation) {
        super(2, (Continuation)continuation);
        this.this$0 = this$0;
    }
    
    @Override
    public final Continuation<Unit> create(final Object l$0, final Continuation<?> continuation) {
        final BindInputsMap bindInputsMap = new BindInputsMap(this.this$0, (Continuation<? super BindInputsMap>)continuation);
        // Required before the body runs, since invokeSuspend takes the map from L$0.
        bindInputsMap.L$0 = l$0;
        return bindInputsMap;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((BaseContinuation) ((BaseContinuation) this).create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("CreateStore@2853.bindInputs$13");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // Raw cast with no check of keys or values. An empty map is stored just like any other.
        final Map map = (Map)this.L$0;
        final AtomicStateFlow uiStateFlow = this.this$0.uiStateFlow;
        Object createUiState;
        CreateUiState updated;
        // Retry until the compare-and-set applies the new map
        do {
            createUiState = uiStateFlow.getValue();
            // Only the map argument comes from the input. All other fields come from the state
            // just read, so a retry rebuilds the copy from the newer value.
            updated = CreateUiState.copy((CreateUiState) createUiState, null, null, null, null, null, null, null, null, false, null, null, null, map, null, null, null, null, null, false, false, false, 2093055);
        } while (!uiStateFlow.compareAndSet(createUiState, updated));
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("CreateStore@2853.bindInputs$13");
        return unit;
    }
}
